/*
 * Writes spreadsheet files with the jxl library in two steps. writeSheet creates a new workbook
 * whose sheet 0 holds a title in row 0 and a header row in row 1. exportBeans then reopens that
 * file, appends one row per bean from row 2 and marks each bean as exported in its own storage.
 * The static fonts and cell formats are shared state that only initFormats sets, and initFormats
 * runs only from writeSheet, so exportBeans's noteFormat comes from an earlier writeSheet call.
 * Errors in either step are printed and never reach the caller.
 */
package com.app.domain.zkt.util;

import com.app.domain.zkt.bean.db.MapPoiBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ExcelExporter {
    /**
     * Used only for the title label at column 0, row 0.
     */
    private static WritableCellFormat headerFormat;
    private static WritableFont headerFont;

    private static WritableFont cellFont;
    /**
     * Used for each rowData label in row 1.
     */
    private static WritableCellFormat cellFormat;

    private static WritableFont noteFont;
    /**
     * Used for the data rows written by exportBeans; unlike the other two it has no background and
     * a regular-weight font.
     */
    private static WritableCellFormat noteFormat;

    // styles for the title cell, the column header cells and the data cells
    private static void initFormats() {
        // A WriteException stops partway, so formats set before it are new and the rest keep their
        // earlier values, which are null if never set.
        try {
            headerFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            headerFont.setColour(jxl.format.Colour.LIGHT_BLUE);
            headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setAlignment(jxl.format.Alignment.CENTRE);
            headerFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);
            headerFormat.setBackground(jxl.format.Colour.VERY_LIGHT_YELLOW);

            cellFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            cellFormat = new WritableCellFormat(cellFont);
            cellFormat.setAlignment(jxl.format.Alignment.CENTRE);
            cellFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);
            cellFormat.setBackground(jxl.format.Colour.GRAY_25);

            noteFont = new WritableFont(WritableFont.ARIAL, 10);
            noteFormat = new WritableCellFormat(noteFont);
            noteFormat.setAlignment(jxl.format.Alignment.CENTRE);
            noteFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the file if it is absent and builds a workbook with one sheet at index 0, holding
     * the file name in row 0 and rowData in row 1.
     */
    public static void writeSheet(String fileName, String sheetName, String[] rowData) {
        // Rebuilds the shared formats on every call so the labels below and any later exportBeans
        // have them.
        initFormats();
        WritableWorkbook workBook = null;
        try {
            File file = new File(fileName);
            // createWorkbook writes a fresh workbook over this file, so any earlier content is
            // replaced when write() runs.
            if (!file.exists()) {
                file.createNewFile();
            }
            workBook = Workbook.createWorkbook(file);
            WritableSheet sheet = workBook.createSheet(sheetName, 0);

            // The title fills only cell (0,0); the rowData labels fill row 1 from column 0, so an
            // empty array leaves just the title.
            sheet.addCell(new jxl.write.Label(0, 0, fileName, headerFormat));
            for (int j = 0; j < rowData.length; j++) {
                sheet.addCell(new jxl.write.Label(j, 1, rowData[j], cellFormat));
            }
            // jxl row heights are in twentieths of a point, so 17 * 20 = 340 makes row 0 17 points
            // high.
            sheet.setRowView(0, 17 * 20);
            workBook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // close runs even after a failure; a null workBook means the failure came before
            // createWorkbook returned.
            if (workBook != null) {
                try {
                    workBook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * A null or empty list returns without touching the file. Otherwise, one row per bean is added
     * from row 2 of sheet 0 in an existing file, below writeSheet's title and header rows. A
     * missing file makes FileInputStream throw, and the exception is only printed.
     */
    public static <T> void exportBeans(List<T> beans, String fileName) {
        if (beans == null || beans.size() <= 0) {
            return;
        }
        WritableWorkbook workBook = null;
        WorkbookSettings settings = null;
        InputStream inputStream = null;
        try {
            settings = new WorkbookSettings();
            settings.setEncoding("UTF-8");
            File file = new File(fileName);
            // The existing file is parsed into sourceBook and a writable copy is created over the
            // same file, so rows already there, including writeSheet's rows 0 and 1, are kept.
            inputStream = new FileInputStream(file);
            Workbook sourceBook = Workbook.getWorkbook(inputStream);
            workBook = Workbook.createWorkbook(file, sourceBook);

            WritableSheet sheet = workBook.getSheet(0);
            MapPoiBean bean;
            for (int i = 0; i < beans.size(); i++) {
                // Each element must be a MapPoiBean; any other type throws ClassCastException,
                // which the catch below prints, and beans handled before it have already been
                // updated while write() is skipped.
                bean = (MapPoiBean) beans.get(i);
                List<String> itemsValues = new ArrayList<>();
                itemsValues.add(bean.getName());
                itemsValues.add(bean.getPhone());
                // The third column joins province, city, area and address with no separator; a
                // null part appears as the text null.
                itemsValues.add(bean.getProvince()+bean.getCity()+bean.getArea()+bean.getAddress());

                for (int j = 0; j < itemsValues.size(); j++) {
                    // Bean i goes to row i + 2, so the first bean lands in row 2, under the title
                    // and header rows.
                    sheet.addCell(new jxl.write.Label(j, i + 2, itemsValues.get(j), noteFormat));
                    // Width follows the latest value written in each column, so the last bean's
                    // text sets the final widths: a 3-character value gives 3 + 8 = 11, a
                    // 10-character one 10 + 5 = 15.
                    if (itemsValues.get(j).length() <= 4) {
                        sheet.setColumnView(j, itemsValues.get(j).length() + 8);
                    } else {
                        sheet.setColumnView(j,  itemsValues.get(j).length() + 5);
                    }
                }
                // 350 twentieths of a point make each data row 17.5 points high.
                sheet.setRowView( i+2, 350);
                // Each bean is marked exported and saved with today's date as soon as its row is
                // added, before workBook.write() runs.
                bean.setToExcl(true);
                bean.setExclUpdateDate(DateUtils.getCurrentDate("yyyy/MM/dd"));
                bean.update();
            }

            workBook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workBook != null) {
                try {
                    workBook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The input stream is closed here whether or not parsing or writing succeeded.
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
