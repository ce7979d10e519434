/*
 * getItems connects to the feed URL with 10-second connect and read timeouts and runs a fresh SAX
 * parser and a new RssHandler over the response body. It then returns that handler's item list.
 * getRssChannelTitle reads from the handler of the latest getItems call and returns null before
 * any call.
 */
package com.melverix.news;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Fetches one RSS feed and parses it with RssHandler. The parser is not namespace aware, so the
 * handler sees prefixed names such as "dc:date".
 */
public class RssReader {
    private String rssUrl;
    private RssHandler handler;

    public RssReader(String url) {
        rssUrl = url;
    }

    public List<RssItem> getItems() throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(rssUrl).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        InputStream is = conn.getInputStream();
        try {
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            handler = new RssHandler();
            parser.parse(is, handler);
        } finally {
            // Closed in finally so a parse error still releases the stream; the exception then
            // reaches the caller.
            is.close();
        }
        return handler.getRssItemList();
    }

    public String getRssChannelTitle() {
        return handler == null ? null : handler.getChannelTitle();
    }
}
