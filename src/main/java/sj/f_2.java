/*
 * A ResponseBody whose media type text, content length and BufferedSource are all fixed at
 * construction; contentLength and source return the stored values as given.
 */
package sj;

import app.files.BufferedSource;

import java.util.regex.Pattern;

import nj.MediaType;
import nj.ResponseBody;

import app.util.f9_2;

public final class f_2 extends ResponseBody {
    public final String c;
    public final long X;
    public final BufferedSource Y;

    public f_2(String mediaType, long contentLength, BufferedSource bodySource) {
        this.c = mediaType;
        this.X = contentLength;
        this.Y = bodySource;
    }

    @Override
    public final MediaType contentType() {
        String str = this.c;
        MediaType result = null;
        // The string is passed to f9_2.a on every call, with no caching, and a null string or an
        // IllegalArgumentException from that call yields null.
        if (str != null) {
            Pattern pattern = MediaType.d;
            try {
                result = f9_2.a(str);
            } catch (IllegalArgumentException unused) {
                // a content type that cannot be parsed is reported as null
            }
        }
        return result;
    }

    @Override
    public final long contentLength() {
        return this.X;
    }

    @Override
    public final BufferedSource source() {
        return this.Y;
    }
}
