/*
 * Builds RssItem objects from an RSS or Atom-like stream as a SAX handler. startElement opens an
 * item or starts a fresh text buffer for title, link, description or date; image-like elements set
 * the item's image from their "url" attribute. characters appends text while one of the flags is
 * set. endElement stores the buffered text on the current item or, outside any item, keeps the
 * first title as the channel title. It then clears the matching flag and appends finished items to
 * the list.
 */
package com.melverix.news;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssHandler extends DefaultHandler {

    private List<RssItem> rssItemList;
    private RssItem currentItem;
    private boolean parsingTitle;
    private boolean parsingLink;
    private boolean parsingDescription;
    private boolean parsingPubDate;
    private StringBuilder sBuilder;
    private String mChannelTitle;
    /**
     * Counts channel-level titles already taken. Only the first is kept, so in
     * <channel><title>A</title><image><title>B</title>, the channel title is A.
     */
    private int flag;

    public RssHandler() {
        rssItemList = new ArrayList<>();
    }

    public List<RssItem> getRssItemList() {
        return rssItemList;
    }

    public String getChannelTitle()
    {
        return mChannelTitle;
    }

    //namespaceURI：命名空间
    //localName:不带命名空间的元素名
    //qName:带命名空间的元素名
    //attributes:元素的属性

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes)
            throws SAXException {
        Log.i("startElement", "qName=" + qName);
        if (qName.equals("item")) {
            currentItem = new RssItem();
            // A new buffer per element keeps each element's text separate from the one before.
            sBuilder = new StringBuilder();
        } else if (qName.equals("title")) {
            parsingTitle = true;
            sBuilder = new StringBuilder();
        } else if (qName.equals("link")) {
            parsingLink = true;
            sBuilder = new StringBuilder();
        } else if (qName.equals("description")) {
            parsingDescription = true;
            sBuilder = new StringBuilder();
        } else if(qName.equals("pubDate") ||
                qName.equals("dc:date")) {
            parsingPubDate = true;
            sBuilder = new StringBuilder();
        }else if(qName.equals("media:thumbnail")  ||  qName.equals("media:content")
                || qName.equals("image") || qName.equals("thumbnail")) {
            // Only elements that carry a "url" attribute set the image, and a later one overwrites
            // an earlier one.
            if(attributes.getValue("url") != null) {
                currentItem.setImageUrl(attributes.getValue("url"));
            }

        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        Log.e("endElement", "qName=" + qName);
        if(currentItem != null) {
            // Flags are tested in a fixed order, and the first one set decides which field
            // receives the text.
            if (parsingTitle) {
                currentItem.setTitle(sBuilder.toString());

            } else if (parsingLink) {
                currentItem.setLink(sBuilder.toString());

            } else if (parsingDescription) {
                currentItem.setDescription(sBuilder.toString());

            } else if (parsingPubDate) {
                currentItem.setPubDate(sBuilder.toString());
            }
        }else
        {
            if(parsingTitle) {
                if(flag == 0) {
                    mChannelTitle = sBuilder.toString();
                    flag++;
                }
            }
            if (qName.equals("title")) {
                parsingTitle = false;
            }
        }



        // An item is added even if some fields never appeared. Clearing currentItem sends later
        // channel-level text to the else branch above.
        if (qName.equals("item")) {
            rssItemList.add(currentItem);
            currentItem = null;
        } else if (qName.equals("title")) {
            parsingTitle = false;
        } else if (qName.equals("link")) {
            parsingLink = false;
        } else if (qName.equals("description")) {
            parsingDescription = false;
        } else if (qName.equals("pubDate") || qName.equals("dc:date")) {
            parsingPubDate = false;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may split one element's text across several calls, which is why the text is appended
        // rather than assigned. Text outside the tracked elements is ignored.
        if(currentItem != null) {
            if (parsingTitle) {
                sBuilder.append(ch, start, length);

            } else if (parsingLink) {
                sBuilder.append(ch, start, length);

            } else if (parsingDescription) {
                sBuilder.append(ch, start, length);

            }  else if (parsingPubDate) {
                sBuilder.append(ch, start, length);
            }
        }else
        {
            if(parsingTitle)
                sBuilder.append(ch, start, length);
        }
    }

}
