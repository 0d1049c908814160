/*
 * Builds a fixed-size Swing window with absolute positioning. In it the user picks an input PDF
 * and an output path through file choosers, types a key, and presses a button that hands the three
 * field texts to Machine.Machine_Heart. The two path fields are read-only and change only when a
 * chooser is approved, so until then they hold the literal text Path, and that is what gets passed
 * on.
 */
package Com.jalsalix;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Main {
    public static void main(String[] args) throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {

        // The look and feel is set before any component is built so every widget picks it up.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        Color color = new Color(38,38,38);
        JFrame window = new JFrame("Numbers");
        JPanel topPanel = new JPanel();
        topPanel.setSize(500,500);
        topPanel.setLocation(0,0);
        // With a null layout each child must get its own location and size, as every component
        // below does.
        topPanel.setLayout(null);
        topPanel.setBackground(color);

        JButton openFileChooser = new JButton("Open File");
        openFileChooser.setLocation(50,50);
        openFileChooser.setSize(100,30);

        JButton save_in = new JButton("Save");
        save_in.setLocation(50,100);
        save_in.setSize(100,30);

        JButton Convert = new JButton("Get Numbers");
        Convert.setLocation(200,300);
        Convert.setSize(100,30);

        JLabel label = new JLabel("Area KEY");
        label.setLocation(100,150);
        label.setSize(100,30);
        label.setForeground(Color.white);

        JTextField field_1 = new JTextField("Path");
        field_1.setBounds(200,50,250,30);
        field_1.setEditable(false);

        JTextField field_2 = new JTextField("Path");
        field_2.setBounds(200,100,250,30);
        field_2.setEditable(false);


        JTextField field_3 = new JTextField("KEY");
        field_3.setBounds(200,150,250,30);
        field_3.setEditable(true);


        JFileChooser fc = new JFileChooser();
        save_in.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                fc.setCurrentDirectory(new File(System.getProperty("user.home")));
                fc.setDialogTitle("This is a JFileChooser");
                // Directories are selectable here, so a folder path can reach the output field and
                // Machine as is.
                fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
                // An open dialog is used even for the save target, and it is parented on the Open
                // File button.
                int choice = fc.showOpenDialog(openFileChooser);
                if (choice == JFileChooser.APPROVE_OPTION){
                    String path = fc.getSelectedFile().getAbsolutePath();
                    field_2.setText(path);
                }
            }
        });


        JFileChooser fx = new JFileChooser();
        openFileChooser.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                fx.setCurrentDirectory(new File(System.getProperty("user.home")));
                fx.setDialogTitle("This is a JFileChooser");
                fx.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
                int choice_2 = fx.showOpenDialog(openFileChooser);
                if (choice_2 == JFileChooser.APPROVE_OPTION){
                    String path_2 = fx.getSelectedFile().getAbsolutePath();
                    field_1.setText(path_2);
                }

            }
        });

        Convert.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Machine m = new Machine();
                // This runs on the event dispatch thread, so the window does not repaint or
                // respond until extraction and writing finish. An untouched key field sends the
                // word KEY as every line's prefix.
                m.Machine_Heart(field_1.getText(),field_2.getText(),field_3.getText());

            }
        });
        topPanel.add(label);
        topPanel.add(field_3);
        topPanel.add(Convert);
        topPanel.add(field_2);
        topPanel.add(save_in);
        topPanel.add(field_1);
        topPanel.add(openFileChooser);


        window.add(topPanel);
        // The frame's null layout lets the 500 by 500 panel sit at its set origin instead of being
        // resized by a layout manager.
        window.setLayout(null);
        window.setSize(500,500);
        window.setVisible(true);
        window.setLocationRelativeTo(null);
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
