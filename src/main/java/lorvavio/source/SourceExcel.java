/*
 * Opens a workbook and hands out readers over one labelled row or column. The cells method picks
 * the sheet by name or index, then finds the label by name in the first cell of each line or takes
 * its index. It returns a SourceCells lambda that wraps the cell at each requested position in a
 * new SourceCell.
 */
package lorvavio.source;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import lorvavio.annotation.DataArrangementType;
import lorvavio.annotation.ExcelSheet;
import org.apache.poi.ss.usermodel.*;

/**
 * Data source in Excel format, xls or xlsx.
 */
public class SourceExcel {

    private final Workbook workbook;

    private final DataFormatter formatter = new DataFormatter();

    /**
     * Opens an xls or xlsx workbook.
     */
    public SourceExcel(InputStream input) throws IOException {
        workbook = WorkbookFactory.create(input);
    }

    /**
     * The column or row that {@code cells} labels, in the sheet that {@code sheet} names; index 0 is the label.
     *
     * @return the cells, or null when there is no such sheet or label.
     */
    public SourceCells cells(ExcelSheet sheet, ExcelSheet cells) {
        int index = sheet.index();
        // A non-empty name wins over the index, and an index outside the sheet count gives no
        // sheet instead of an exception.
        Sheet data = !sheet.name().isEmpty() ? workbook.getSheet(sheet.name())
                : index >= 0 && index < workbook.getNumberOfSheets() ? workbook.getSheetAt(index) : null;
        boolean column = cells.arrangement() == DataArrangementType.COLUMN;
        // The name is matched only at position 0, so a row label is searched down column 0 and a
        // column label across row 0; with Key, blank, Sold, Price down column 0, the name Price
        // gives row 3.
        int label = data == null || cells.name().isEmpty() ? cells.index() : find(data, column, cells.name());
        return data == null || label < 0 ? null : position -> {
            Cell cell = cell(data, column, label, position);
            return cell == null ? null : new SourceCell() {
                public String stringValue() {
                    // DataFormatter renders the value as Excel shows it, so the number 3.0 reads
                    // as "3".
                    return formatter.formatCellValue(cell);
                }

                public double numericValue() {
                    return cell.getNumericCellValue();
                }

                public boolean boolValue() {
                    return cell.getBooleanCellValue();
                }

                public Date dateValue() {
                    return cell.getDateCellValue();
                }
            };
        };
    }

    private int find(Sheet data, boolean column, String name) {
        Row top = data.getRow(0);
        // For columns the scan width comes from row 0 alone, getLastCellNum being one past its
        // last cell; a missing row 0 gives no columns and so no match.
        int end = !column ? data.getLastRowNum() + 1 : top == null ? 0 : top.getLastCellNum();
        for (int line = 0; line < end; line++) {
            if (name.equals(formatter.formatCellValue(cell(data, column, line, 0)))) {
                return line;
            }
        }
        return -1;
    }

    private static Cell cell(Sheet sheet, boolean column, int line, int position) {
        Row row = sheet.getRow(column ? position : line);
        // Blank cells come back as null, so a blank ends the reading loop in fill just as a
        // missing cell does.
        return row == null ? null : row.getCell(column ? line : position, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
    }
}
