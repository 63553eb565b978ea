package lorvavio.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>Настройки связи поля с данными в экселе.</b>
 * <p>
 * Если в {@code name} и в {@code index} ничего не пришло, то данное поле не трогается.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface ExcelSheet {

    /**
     * Имя (а точнее заголовок) листа с данными, или заголовок столбца выше которого идут данные, или заголовок строки
     * левее которой идут данные.
     *
     * @return имя листа данных или <b>не указано</b>, если ключем является индекс.
     */
    String name() default "";

    /**
     * Индекс (с нуля) листа с данными, или индекс столбца выше которого идут данные, или индекс строки
     * левее которой идут данные.
     *
     * @return индекс листа данных или -1, если не указан.
     */
    int index() default -1;

    /**
     * Указание на расположение последовательности данных, к которой атрибут поиска по заголовку будет относиться.
     * При COLUMN, по заголовку столбца будет искаться метка, а данные будут <b>сверху вниз</b> по этому же столбцу.
     * При ROW, по заголовку строки будет искаться метка, а данные будут <b>слева направо</b> по этой же строке.
     *
     * @see lorvavio.annotation.DataArrangementType
     * @return расположение данных относительно метки.
     */
    DataArrangementType arrangement() default DataArrangementType.ROW;

    /**
     * Начальный индекс откуда пойдет отсчет данных, в то время как нулевой индекс - это метка.
     * Пример: при COLUMN, по индексу метки отсчет данных пойдет <b>сверху вниз</b>.
     * @return отступ данных от метки
     */
    int startPosition() default 1;

    /**
     * Максимальное значение отсчета от метки.
     * Больше этого значения данные не будут появляться.
     *
     * @return максимальный лимит отсчета
     */
    int maxPosition() default Integer.MAX_VALUE;
}
