package lorvavio.model;

import lorvavio.source.SourceExcel;

/**
 * Интерфейс, дающий соответствие между входными данными и данными в поле.
 *
 */
public interface ModelDefinition<DEST> {

    /**
     * <b>Реализация конвертации данных.</b>
     * @param excel источник данных формата excel
     * @param dest объект назначения, который будет заполняться данными. Если данных не будет, то
     * будет тот аргумент, что выше
     * @return задействованный аргумент, который был получен от <b>dest</b>.
     */
    public DEST fill(SourceExcel excel, DEST dest);

}
