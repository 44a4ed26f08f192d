/*
 * Abstract unchecked base for the app's own exceptions, carrying only a message.
 */
package velbetor.fuckxdf.exception;

/**
 * 系统异常基类
 */
public abstract class BaseException extends RuntimeException {

    public BaseException(String detailMessage) {
        super(detailMessage);
    }
}
