/*
 * Unchecked validation failure built on BaseException, carrying only a message.
 */
package velbetor.fuckxdf.exception;

/*
    数据校验异常
 */
public class ValidationException extends BaseException {

    public ValidationException(String detailMessage) {
        super(detailMessage);
    }
}
