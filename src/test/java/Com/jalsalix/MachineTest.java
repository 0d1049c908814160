/*
 * Tests Machine.Machine_Heart end to end. Each test writes an input file into a temporary folder
 * and runs the method with an input path, an output path and the prefix "98". It then reads back
 * the output file. A generated PDF is expected to yield only its 11-character numbers, each with
 * the prefix. A non-PDF input is expected to leave an empty output file.
 */
package Com.jalsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MachineTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so both tests can use the
     * name out.txt.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesKeyBeforeEveryElevenCharacterToken() throws Exception {
        File pdf = folder.newFile("numbers.pdf");
        try (PDDocument doc = new PDDocument()) {
            // Helvetica whose ToUnicode map reads the digits 0-9 as extended Arabic-Indic digits
            COSDictionary persianDigits = new COSDictionary();
            persianDigits.setItem(COSName.SUBTYPE, COSName.TYPE1);
            persianDigits.setName(COSName.BASE_FONT, "Helvetica");
            COSStream toUnicode = doc.getDocument().createCOSStream();
            try (OutputStream cmap = toUnicode.createOutputStream()) {
                // Maps the one-byte codes 0x30 to 0x39 onto U+06F0 upward in order, so code 0x35
                // ('5') is extracted as U+06F5.
                cmap.write(("begincmap 1 begincodespacerange <00> <FF> endcodespacerange "
                        + "1 beginbfrange <30> <39> <06F0> endbfrange endcmap").getBytes(StandardCharsets.US_ASCII));
            }
            persianDigits.setItem(COSName.TO_UNICODE, toUnicode);
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(PDType1Font.HELVETICA, 12);
                text.setLeading(20);
                text.newLineAtOffset(50, 700);
                // Per the assertion, only the first two lines give tokens: 021/12345678 loses its
                // slash and leaves 11 digits. The hyphenated, 5-digit and 12-digit lines give
                // nothing.
                for (String line : new String[] {"09123456789", "021/12345678", "0912-345-6789", "12345", "123456789012"}) {
                    text.showText(line);
                    text.newLine();
                }
                // The digit codes are the same as before, but extraction now goes through the
                // ToUnicode map. This gives extended Arabic-Indic digits, which the expected third
                // line keeps after the ASCII prefix.
                text.setFont(new PDType1Font(persianDigits), 12);
                text.showText("09123456789");
                text.endText();
            }
            doc.save(pdf);
        }
        File out = new File(folder.getRoot(), "out.txt");

        new Machine().Machine_Heart(pdf.getPath(), out.getPath(), "98");

        assertEquals(Arrays.asList("9809123456789", "9802112345678", "98\u06f0\u06f9\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9"), Files.readAllLines(out.toPath(), StandardCharsets.UTF_8));
    }

    @Test
    public void leavesOutputEmptyWhenInputIsNotPdf() throws Exception {
        File notPdf = folder.newFile("notes.txt");
        Files.write(notPdf.toPath(), "09123456789".getBytes(StandardCharsets.UTF_8));
        File out = new File(folder.getRoot(), "out.txt");

        new Machine().Machine_Heart(notPdf.getPath(), out.getPath(), "98");

        // The output file must be created even when no text is extracted.
        assertTrue(out.exists());
        assertEquals(0, out.length());
    }
}
