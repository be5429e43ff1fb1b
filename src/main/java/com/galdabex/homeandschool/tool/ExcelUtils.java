/*
 * Writes a timetable to an .xls file with the jxl library in two calls. initExcel creates the file
 * with one sheet named "课程表" and a header row. writeObjListToExcel then reopens that file and
 * fills the rows below the header, one inner list per column. The second call needs the file made
 * by the first, since it reads sheet 0 from it.
 */
package com.galdabex.homeandschool.tool;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 课程表导出为Excel（jxl）
 */
public class ExcelUtils {

    /**
     * 新建Excel文件，第一行写表头
     */
    public static void initExcel(String fileName, String[] colNames) {
        try {
            // Creates a new workbook at this path; any existing file there is replaced when the
            // workbook is written.
            WritableWorkbook workbook = Workbook.createWorkbook(new File(fileName));
            WritableSheet sheet = workbook.createSheet("课程表", 0);
            for (int col = 0; col < colNames.length; col++) {
                // jxl's Label takes column and then row, so each header name goes into row 0 of
                // its own column.
                sheet.addCell(new Label(col, 0, colNames[col]));
            }
            workbook.write();
            workbook.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 每个列表写成一列（一天的课），从表头下一行开始
     */
    public static void writeObjListToExcel(ArrayList<ArrayList<String>> objList, String fileName, Context c) {
        try {
            // jxl cannot edit a workbook in place, so the file is read and a writable copy is made
            // at the same path; the read-only book is closed once the copy exists.
            Workbook book = Workbook.getWorkbook(new File(fileName));
            WritableWorkbook workbook = Workbook.createWorkbook(new File(fileName), book);
            book.close();
            WritableSheet sheet = workbook.getSheet(0);
            for (int col = 0; col < objList.size(); col++) {
                ArrayList<String> list = objList.get(col);
                for (int row = 0; row < list.size(); row++) {
                    // The row is offset by one so the header stays untouched;
                    // objList.get(2).get(0) lands in column 2, row 1.
                    sheet.addCell(new Label(col, row + 1, list.get(row)));
                }
            }
            workbook.write();
            workbook.close();
            Toast.makeText(c, "课程表已导出到" + fileName, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(c, "课程表导出失败", Toast.LENGTH_SHORT).show();
        }
    }
}
