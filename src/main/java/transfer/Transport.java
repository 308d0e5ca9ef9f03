/*
 * Contract for a request/response transport. Callers register a request, open a request body
 * stream or response sink, build headers and flush. Through the same interface they cancel or
 * reset, read metrics and get a response's content length.
 */
package transfer;

import channel.FilterFragment;
import channel.SignAdapterCallback;

import http.Response;
import http.ResponseBuilder;

import app.network.Request;

import rollout.DailyKeyHelper;

public interface Transport {

    ResponseBuilder createHeader(boolean close);

    void flush();

    FilterFragment openStream(Request request, long chunkLength);

    SignAdapterCallback openSink(Response response);

    void register(Request request);

    void cancel();

    void reset();

    DailyKeyHelper getMetrics();

    long getContentLength(Response response);
}
