package cn.lanlarex.urhttp.model;

import cn.lanlarex.urhttp.bean.ErrorBean;

/**
 * A failed request as the older screens receive it from {@link cn.lanlarex.urhttp.RequestClient}:
 * the same code, message and data as the {@link ErrorBean} of {@link cn.lanlarex.urhttp.HttpRequestManager}
 * (code 257 = not signed in).
 */
public class ResponseError extends ErrorBean {

    public ResponseError(int code, String message, String data) {
        super(code, message, data);
    }

    public static ResponseError from(ErrorBean error) {
        if (error instanceof ResponseError) {
            return (ResponseError) error;
        }
        return new ResponseError(error.getCode(), error.getMessage(), error.getData());
    }
}
