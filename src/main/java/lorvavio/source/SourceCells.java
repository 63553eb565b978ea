package lorvavio.source;

/**
 * Обертка для ячеек, полученных по колонке или строке.
 *
 */
public interface SourceCells {

    /**
     * The index counts along the column or row the cells came from.
     */
    public SourceCell cellAt(int index);
}
