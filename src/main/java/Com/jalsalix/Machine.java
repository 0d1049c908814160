/*
 * Reads the text of every page of a PDF with PDFBox, cleans it into a comma-separated token list,
 * and writes each token of exactly eleven characters, prefixed by the key, as a UTF-8 line in the
 * output file. Success is reported with a dialog. Any failure is only printed to the error stream,
 * and the finally block closes the writer and the document either way.
 */
package Com.jalsalix;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JOptionPane;

import org.apache.pdfbox.io.IOUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

public class Machine {
    public void Machine_Heart(String path , String out ,String key) {
        BufferedWriter bw = null;
        PDDocument pd = null;
        try {

            //out file
            File file = new File(out);
            // The output file is created or truncated before the PDF is read, so a bad input path
            // still leaves an empty output file behind.
            OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(file.getAbsoluteFile()), StandardCharsets.UTF_8);
            bw = new BufferedWriter(fw);

            // input file
            File input = new File(path);

            pd = PDDocument.load(input);
            PDFTextStripper stripper = new PDFTextStripper();
            String stringa = stripper.getText(pd);
            // eliminate Arabic letters, keeping the extended Arabic-Indic digits
            stringa = stringa.replaceAll("[\\p{InArabic}&&[^\u06f0-\u06f9]]+","");
            //eliminate /
            stringa= stringa.replace("/","");
            //turn runs of whitespace into line breaks
            stringa = stringa.replaceAll("\\s+","\n");
            //replace everything except numbers and letters with , to get an array from these numbers and letters
            stringa = stringa.replaceAll("[^a-zA-Z0-9\u06f0-\u06f9]+", ",");

            ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(stringa.split(",")));

            for (int i    = 0;i<arrayList.size();i++){
                // Length counts characters, so eleven extended Arabic-Indic digits qualify just
                // like eleven ASCII ones.
                if (arrayList.get(i).length()== 11){
                    System.out.println(i+"   "+ key +arrayList.get(i));
                    bw.write(key + arrayList.get(i));
                    bw.newLine();
                }
            }

            bw.close();
            JOptionPane.showMessageDialog(null,"Succssfully .....!");

            if (pd != null){
                pd.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            IOUtils.closeQuietly(bw);
            IOUtils.closeQuietly(pd);
        }
    }
}
