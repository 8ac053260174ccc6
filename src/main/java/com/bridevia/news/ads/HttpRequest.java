package com.bridevia.news.ads;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;

/**
 * A fluid interface for making HTTP requests using an underlying
 * {@link HttpURLConnection} (or sub-class).
 * <p/>
 * Each instance supports making a single request and cannot be reused for
 * further requests.
 */
public class HttpRequest {

    private static final String[] EMPTY_STRINGS = new String[0];
    private RequestOutputStream output;
    private HttpURLConnection connection = null;

    private boolean ignoreCloseExceptions = true;
    private final URL url;
    private final String method;

    private int bufferSize = 8192;
    private String proxyHost;
    private int proxyPort;
    private boolean multipart;
    private boolean uncompress = false;
    private long totalLength = -1;
    private long transferred = 0;
    private UploadProgress progressCallback = UploadProgress.DEFAULT;
    private static ConnectionFactory CONNECTION_FACTORY = ConnectionFactory.DEFAULT;

    /**
     * Create HttpRequest for the 'GET' of the <code>url</code>
     *
     * @param url UTF-8 encoded string
     * @return HttpRequest
     */
    public static HttpRequest get(final CharSequence url) {
        return new HttpRequest(url, "GET");
    }

    public interface UploadProgress {

        UploadProgress DEFAULT = new UploadProgress() {
        };
    }

    /**
     * Create HttpRequest for the 'POST' of the <code>url</code>
     *
     * @param url UTF-8 encoded string
     * @return HttpRequest
     */
    public static HttpRequest post(final CharSequence url) {
        return new HttpRequest(url, "POST");
    }

    /**
     * Used only when proxyHost is non-null.
     */
    private Proxy createProxy() {
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost,
                proxyPort));
    }

    /**
     * Opened through the shared factory and wrapped, so I/O failures surface as unchecked
     * HttpRequestException.
     */
    private HttpURLConnection createConnection() {
        try {
            final HttpURLConnection connection;
            if (proxyHost != null)
                connection = CONNECTION_FACTORY.openConnection(url,
                        createProxy());
            else
                connection = CONNECTION_FACTORY.openConnection(url);
            connection.setRequestMethod(method);
            return connection;
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /**
     * Create a request for the given url and request method.
     *
     * @param url UTF-8 encoded string
     */
    public HttpRequest(final CharSequence url, final String method)
            throws HttpRequestException {
        // A malformed url fails here, at construction. No connection is opened until getConnection
        // is first called.
        try {
            this.url = new URL(url.toString());
        } catch (MalformedURLException e) {
            throw new HttpRequestException(e);
        }

        this.method = method;
    }

    /**
     * Set the 'User-Agent' header to given value
     *
     * @param userAgent
     * @return this request
     */
    public HttpRequest setUserAgent(final String userAgent) {
        return setHeader("User-Agent", userAgent);
    }

    /**
     * Set header name to given value
     *
     * @param name
     * @param value
     * @return this request
     */
    public HttpRequest setHeader(final String name, final String value) {
        // Every setter goes through getConnection, so the first header or timeout call opens the
        // connection. Request properties must be set before the response is requested, because
        // HttpURLConnection rejects them once connected.
        getConnection().setRequestProperty(name, value);
        return this;
    }

    /**
     * Set uncompress
     *
     * @param uncompress
     * @return this request
     */
    public HttpRequest setUncompress(boolean uncompress) {
        this.uncompress = uncompress;
        return this;
    }

    /**
     * Get the underlying connection for this request
     *
     * @return connection
     */
    public HttpURLConnection getConnection() {
        if (connection == null)
            connection = createConnection();
        return connection;
    }


    /**
     * Get the status code of the response
     *
     * @return response code
     * @throws HttpRequestException
     */
    public int getResponseCode() throws HttpRequestException {
        // Closing output first completes any body and multipart trailer before getResponseCode
        // sends the request and reads the status. For a request with no body this only resets the
        // callback.
        try {
            closeOutput();
            return getConnection().getResponseCode();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /**
     * Set the read timeout on the request
     *
     * @param timeout
     * @return this request
     */
    public HttpRequest setReadTimeout(final int timeout) {
        getConnection().setReadTimeout(timeout);
        return this;
    }

    /**
     * Set the connect timeout on the request
     *
     * @param timeout
     * @return this request
     */
    public HttpRequest setConnectTimeout(final int timeout) {
        getConnection().setConnectTimeout(timeout);
        return this;
    }

    /**
     * Set the 'Accept-Encoding' header to given value
     *
     * @param acceptEncoding
     * @return this request
     */
    public HttpRequest setAcceptEncoding(final String acceptEncoding) {
        return setHeader("Accept-Encoding", acceptEncoding);
    }

    /**
     * Set the 'Accept-Encoding' header to 'gzip'
     *
     * @return this request
     */
    public HttpRequest enableGzip() {
        return setAcceptEncoding("gzip");
    }

    /**
     * Set the 'Accept-Charset' header to given value
     *
     * @param acceptCharset
     * @return this request
     */
    public HttpRequest setAcceptCharset(String acceptCharset) {
        return setHeader("Accept-Charset", acceptCharset);
    }

    /**
     * Set the callback to which upload progress will be reported,
     * the default one when null
     *
     * @param callback
     * @return this request
     */
    public HttpRequest setUploadProgress(final UploadProgress callback) {
        if (callback == null)
            progressCallback = UploadProgress.DEFAULT;
        else
            progressCallback = callback;
        return this;
    }

    /**
     * Reset the upload progress callback, write the closing multipart
     * boundary if needed and close the output stream
     *
     * @return this request
     */
    protected HttpRequest closeOutput() throws IOException {
        // The callback is reset even when there is no output stream.
        setUploadProgress(null);
        if (output == null)
            return this;
        // A multipart body needs its closing boundary before the stream is closed.
        if (multipart)
            output.writeString("\r\n--00content0boundary00--\r\n");
        // With ignoreCloseExceptions (true by default), close failures are dropped. Otherwise they
        // propagate to the caller.
        if (ignoreCloseExceptions)
            try {
                output.close();
            } catch (IOException ignored) {
                // Ignored
            }
        else
            output.close();
        // Clearing the field makes a second closeOutput a no-op.
        output = null;
        return this;
    }


    /**
     * Return the URL of this request's connection
     *
     * @return URL
     */
    public URL getUrl() {
        // Read back from the connection, so calling this opens it if it is not open yet.
        return getConnection().getURL();
    }

    /**
     * The request method of this request
     *
     * @return request method
     */
    public String getMethod() {
        return getConnection().getRequestMethod();
    }

    @Override
    public String toString() {
        // Opens the connection as a side effect. The result has the form method, a space, then the
        // url.
        return getMethod() + ' ' + getUrl();
    }


    /**
     * A {@link java.io.FilterOutputStream} that encodes strings to bytes on write using a prescribed {@link CharsetEncoder}
     */
    public static class RequestOutputStream extends BufferedOutputStream {

        private CharsetEncoder encoder;

        /**
         * Write string to stream
         *
         * @param value
         * @return this stream
         * @throws IOException
         */
        public RequestOutputStream writeString(final String value)
                throws IOException {
            // Only bytes 0 to limit() of the encoded buffer are valid, so the write is bounded by
            // limit, not by the array length.
            final ByteBuffer bytes = encoder.encode(CharBuffer.wrap(value));

            super.write(bytes.array(), 0, bytes.limit());
            return this;
        }

        protected RequestOutputStream() {
            super(null);
        }

    }

    /**
     * Represents an error during an HTTP request.
     */
    public static class HttpRequestException extends RuntimeException {

        /**
         * @param cause
         */
        public HttpRequestException(final IOException cause) {
            // Only IOExceptions are accepted as causes, so the cast in getIOException always
            // holds.
            super(cause);
        }

        /**
         * Get {@link IOException} that triggered this request exception
         *
         * @return {@link IOException} cause
         */
        public IOException getIOException() {
            return (IOException) super.getCause();
        }

        /**
         * Narrows the cause to the IOException that triggered the error.
         */
        @Override
        public Throwable getCause() {
            return getIOException();
        }
    }

    /**
     * Creates {@link HttpURLConnection HTTP connections} for {@link URL URLs}.
     */
    public interface ConnectionFactory {

        /**
         * A {@link ConnectionFactory} which uses the built-in
         * {@link URL#openConnection()}
         */
        ConnectionFactory DEFAULT = new ConnectionFactory() {
            @Override
            public HttpURLConnection openConnection(URL url) throws IOException {
                // A url whose scheme does not yield an HttpURLConnection fails with
                // ClassCastException here, not IOException.
                return (HttpURLConnection) url.openConnection();
            }

            @Override
            public HttpURLConnection openConnection(URL url, Proxy proxy)
                    throws IOException {
                return (HttpURLConnection) url.openConnection(proxy);
            }
        };

        /**
         * Open an {@link HttpURLConnection} for the specified {@link URL}.
         *
         * @throws IOException
         */
        HttpURLConnection openConnection(URL url) throws IOException;

        /**
         * Open an {@link HttpURLConnection} for the specified {@link URL} and
         * {@link Proxy}.
         *
         * @throws IOException
         */
        HttpURLConnection openConnection(URL url, Proxy proxy)
                throws IOException;
    }
}
