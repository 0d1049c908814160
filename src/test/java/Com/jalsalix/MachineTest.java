package Com.jalsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MachineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesKeyBeforeEveryElevenCharacterToken() throws Exception {
        File pdf = folder.newFile("numbers.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(PDType1Font.HELVETICA, 12);
                text.setLeading(20);
                text.newLineAtOffset(50, 700);
                for (String line : new String[] {"09123456789", "021/12345678", "0912-345-6789", "12345", "123456789012"}) {
                    text.showText(line);
                    text.newLine();
                }
                text.endText();
            }
            doc.save(pdf);
        }
        File out = new File(folder.getRoot(), "out.txt");

        new Machine().Machine_Heart(pdf.getPath(), out.getPath(), "98");

        assertEquals(Arrays.asList("9809123456789", "9802112345678"), Files.readAllLines(out.toPath(), StandardCharsets.UTF_8));
    }

    @Test
    public void leavesOutputEmptyWhenInputIsNotPdf() throws Exception {
        File notPdf = folder.newFile("notes.txt");
        Files.write(notPdf.toPath(), "09123456789".getBytes(StandardCharsets.UTF_8));
        File out = new File(folder.getRoot(), "out.txt");

        new Machine().Machine_Heart(notPdf.getPath(), out.getPath(), "98");

        assertTrue(out.exists());
        assertEquals(0, out.length());
    }
}
