/*
 * Exposes one cell's content, readable as text, number, boolean or date.
 */
package lorvavio.source;

import java.util.Date;

/**
 * Обертка колонки.
 *
 */
public interface SourceCell {

    public String stringValue();

    public double numericValue();

    public boolean boolValue();

    public Date dateValue();

}
