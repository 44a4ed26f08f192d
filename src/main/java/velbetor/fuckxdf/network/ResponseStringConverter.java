/*
 * Rx mapping step that reads a whole response body into a String, turning read failures into an
 * unchecked DataException.
 */
package velbetor.fuckxdf.network;

import okhttp3.ResponseBody;

import rx.functions.Func1;

import java.io.IOException;

import velbetor.fuckxdf.exception.DataException;

/*
    字符串转换器
 */
public class ResponseStringConverter implements Func1<ResponseBody, String> {

    public String convert(ResponseBody body) {
        try {
            // The IOException's text is kept in the DataException message.
            return body.string();
        } catch (IOException e) {
            // body数据读取异常
            throw new DataException("数据读取异常: " + e.toString());
        }
    }

    @Override
    public String call(ResponseBody body) {
        return convert(body);
    }
}
