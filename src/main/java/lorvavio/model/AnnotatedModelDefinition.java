/*
 * Walks the annotated fields of a destination object and asks SourceExcel for the cells that each
 * pair of sheet and list annotations names. It converts those cells by the list's element type and
 * stores them as a new list. An outer field's object is made through its no-argument constructor
 * only once one of its lists resolves, so a sheet with no resolving list stays null.
 */
package lorvavio.model;

import java.lang.reflect.*;
import java.util.*;
import lorvavio.annotation.ExcelSheet;
import lorvavio.converter.ColumnConverter;
import lorvavio.source.*;

/**
 * Fills an object by {@link ExcelSheet} on fields: each names a sheet, whose model's fields name lists of cells.
 */
public class AnnotatedModelDefinition<DEST> implements ModelDefinition<DEST> {

    /**
     * Fills the annotated fields of {@code dest} from {@code excel}.
     */
    @Override
    public DEST fill(SourceExcel excel, DEST dest) {
        try {
            for (Field field : dest.getClass().getDeclaredFields()) {
                ExcelSheet sheet = field.getAnnotation(ExcelSheet.class);
                field.setAccessible(true);
                // Fields without the annotation still reach this loop; a null sheet or label makes
                // cells null, and the field is skipped.
                for (Field list : field.getType().getDeclaredFields()) {
                    ExcelSheet label = list.getAnnotation(ExcelSheet.class);
                    SourceCells cells = sheet == null || label == null ? null : excel.cells(sheet, label);
                    if (cells == null) {
                        continue;
                    }
                    if (field.get(dest) == null) {
                        Constructor<?> constructor = field.getType().getDeclaredConstructor();
                        constructor.setAccessible(true);
                        field.set(dest, constructor.newInstance());
                    }
                    ColumnConverter<?> converter = converter(((ParameterizedType) list.getGenericType()).getActualTypeArguments()[0]);
                    List<Object> values = new ArrayList<>();
                    // Reading stops at maxPosition or at the first missing or blank cell,
                    // whichever comes first; with startPosition 3 on Price, 3.0, blank, 2.5, 4.0,
                    // blank, 9.0 this yields [2.5, 4.0].
                    for (int i = label.startPosition(); i <= label.maxPosition() && cells.cellAt(i) != null; i++) {
                        values.add(converter.convert(cells.cellAt(i)));
                    }
                    list.setAccessible(true);
                    // A fresh list replaces any list already there, even when the new one is
                    // empty.
                    list.set(field.get(dest), values);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return dest;
    }

    /**
     * Double, Boolean and Date pick the matching typed read, and any other element type gets the
     * formatted text.
     */
    private static ColumnConverter<?> converter(Type type) {
        return type == Double.class ? SourceCell::numericValue : type == Boolean.class ? SourceCell::boolValue
                : type == Date.class ? SourceCell::dateValue : SourceCell::stringValue;
    }
}
