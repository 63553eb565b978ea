package lorvavio.converter;

import lorvavio.source.SourceCell;

/**
 * Интерфейс реализации конвертации данных.
 */
public interface ColumnConverter<DEST> {

    /**
     * Converts one cell, whatever its position, into the field's DEST value.
     */
    public DEST convert(SourceCell cell);
}
