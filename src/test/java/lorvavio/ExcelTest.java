/*
 * Builds the same small sheet in an xls and an xlsx workbook, writes it out, and reads it back
 * through SourceExcel into Book. The tests check which lists fill and which stay untouched. The
 * sheet has labels across row 0 and down column 0, so Stock reads columns by header and rows by
 * their first cell.
 */
package lorvavio;

import static java.util.Arrays.asList;
import static lorvavio.annotation.DataArrangementType.COLUMN;
import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import lorvavio.annotation.ExcelSheet;
import lorvavio.model.AnnotatedModelDefinition;
import lorvavio.source.SourceExcel;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.*;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class ExcelTest {

    static class Book {
        /**
         * createSheet without a name gives POI's default names, so the second sheet, which holds
         * the data, is Sheet1, and byName and byIndex read the same sheet.
         */
        @ExcelSheet(name = "Sheet1") private Stock byName;
        @ExcelSheet(index = 1) Stock byIndex = new Stock();
        /**
         * Index 2 is past the two sheets, so past stays null.
         */
        @ExcelSheet(index = 2) Stock past;
        @ExcelSheet Stock none;
        @ExcelSheet(name = "Nope") Stock unknown;
    }

    static class Stock {
        @ExcelSheet(name = "Title", arrangement = COLUMN, startPosition = 0) List<String> titles;
        /**
         * Column 2 holds Day, then two dates, then the blank in the Price row, which ends the
         * list.
         */
        @ExcelSheet(index = 2, arrangement = COLUMN) List<Date> days;
        @ExcelSheet(name = "Price", startPosition = 3) private List<Double> prices;
        /**
         * Row 2 is the Sold row; maxPosition 4 keeps true and false and drops the true at position
         * 5.
         */
        @ExcelSheet(index = 2, startPosition = 3, maxPosition = 4) List<Boolean> sold;
        @ExcelSheet List<String> none;
        @ExcelSheet(name = "Nope") List<String> unknown;
        @ExcelSheet(name = "Nope", arrangement = COLUMN) List<String> unknownColumn;
    }

    private static Book fill(Book book, Workbook workbook) throws Exception {
        Object[][] rows = {
            {"Key", "Title", "Day"},
            {null, "A", 46372.0},
            {"Sold", "B", 46372.0, true, false, true},
            {"Price", 3.0, null, 2.5, 4.0, null, 9.0}}; // null: a blank cell
        workbook.createSheet(); // sheet 0 is empty
        Sheet sheet = workbook.createSheet();
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                Cell cell = row.createCell(c);
                if (rows[r][c] instanceof String) {
                    cell.setCellValue((String) rows[r][c]);
                } else if (rows[r][c] instanceof Boolean) {
                    cell.setCellValue((Boolean) rows[r][c]);
                } else if (rows[r][c] != null) {
                    cell.setCellValue((Double) rows[r][c]);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writing to bytes and reopening makes the test read through WorkbookFactory as it would
        // read a file.
        workbook.write(out);
        return new AnnotatedModelDefinition<Book>().fill(new SourceExcel(new ByteArrayInputStream(out.toByteArray())), book);
    }

    @Test
    public void fillsListsDownColumnsAndAlongRowsOfSheetsByNameAndIndex() throws Exception {
        Book book = new Book();
        Stock given = book.byIndex;
        fill(book, new HSSFWorkbook());
        // The existing Stock is filled in place and not replaced.
        assertSame(given, book.byIndex);
        // startPosition 0 includes the label itself, and the 3.0 in the Price row reads as "3".
        assertEquals(asList("Title", "A", "B", "3"), book.byIndex.titles);
        Date day = DateUtil.getJavaDate(46372);
        assertEquals(asList(day, day), book.byName.days);
        assertEquals(asList(2.5, 4.0), book.byName.prices);
        assertEquals(asList(true, false), book.byName.sold);
    }

    @Test
    public void leavesUnnamedAndUnknownSheetsAndLabelsUntouched() throws Exception {
        Book book = fill(new Book(), new XSSFWorkbook());
        Stock stock = book.byName;
        // byName is created because some of its lists resolve, yet its unresolved lists stay null,
        // as do the sheets that are unnamed, past the end or unknown.
        assertEquals(asList(null, null, null, null, null, null),
                asList(book.past, book.none, book.unknown, stock.none, stock.unknown, stock.unknownColumn));
    }
}
