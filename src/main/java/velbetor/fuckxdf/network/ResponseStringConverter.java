package velbetor.fuckxdf.network;

import c.bk;

import e.c.d_2;

import java.io.IOException;

import velbetor.fuckxdf.exception.DataException;

/*
    字符串转换器
 */
public class ResponseStringConverter implements d_2 {

    /**
     * Reads the whole body as text. A read IOException is rethrown as an unchecked DataException,
     * so callers need no checked handling.
     */
    public String convert(bk body) {
        try {
            return body.string();
        } catch (IOException e) {
            // body数据读取异常
            throw new DataException("数据读取异常: " + e.toString());
        }
    }

    /**
     * Any argument that is not a bk fails the cast with ClassCastException.
     */
    @Override
    public Object call(Object o) {
        return convert((bk) o);
    }
}
