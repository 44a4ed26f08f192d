/*
 * Unchecked data error; it skips BaseException, so handlers for that type miss it.
 */
package velbetor.fuckxdf.exception;

/**
 * 应用程序数据异常
 */
public class DataException extends RuntimeException {

    public DataException(String detailMessage) {
        super(detailMessage);
    }
}
