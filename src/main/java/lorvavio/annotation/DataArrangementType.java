package lorvavio.annotation;

/**
 * Установка расположения значений по отношению к каждому столбцу/строке первого наименования.
 *
 * @see lorvavio.annotation.ExcelSheet
 */
public enum DataArrangementType {
    /**
     * ROW reads data left to right along the label's row, COLUMN top to bottom along its column;
     * ExcelSheet defaults to ROW.
     */
    ROW, COLUMN
}
