// Stand-in for ihsanbal LoggingInterceptor (com.ihsanbal.logging), which is not served here.
// Hands the work on to OkHttp's own okhttp3.logging.HttpLoggingInterceptor, writing to
// android.util.Log at the builder's priority: lines about the request under the request tag,
// lines about the response ("<--" onward) under the response tag.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate;

    private LoggingInterceptor(final Builder builder) {
        delegate = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            private boolean inResponse;

            @Override
            public void log(String message) {
                if (message.startsWith("-->")) inResponse = false;
                else if (message.startsWith("<--")) inResponse = true;
                Log.println(builder.priority, inResponse ? builder.responseTag : builder.requestTag, message);
            }
        });
        Level level = builder.loggable ? builder.level : Level.NONE;
        switch (level) {
            case BASIC: delegate.setLevel(HttpLoggingInterceptor.Level.BASIC); break;
            case HEADERS: delegate.setLevel(HttpLoggingInterceptor.Level.HEADERS); break;
            case BODY: delegate.setLevel(HttpLoggingInterceptor.Level.BODY); break;
            default: delegate.setLevel(HttpLoggingInterceptor.Level.NONE); break;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }

    public static class Builder {
        private boolean loggable = true;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public Builder() {
        }

        /** false: log nothing, whatever the level. */
        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level == null ? Level.NONE : level;
            return this;
        }

        /** An android.util.Log priority, e.g. Log.INFO (4). */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        /** Sets both tags. */
        public Builder tag(String tag) {
            this.requestTag = tag;
            this.responseTag = tag;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
