/*
 * Reads one element's attributes into game.levelData: "level" is required and parsed as an int
 * key, while "data" is optional and stored as an empty string when absent.
 */
package com.teltetec.jewels;

import org.xml.sax.Attributes;

final class XmlAttributeHandler
    implements org.anddev.andengine.f.b
{
    final MayaJewels game;

    XmlAttributeHandler(MayaJewels mayajewels)
    {
        game = mayajewels;
    }

    public final void a(Attributes attributes)
    {
        String levelValue = attributes.getValue("", "level");
        if(levelValue == null)
            throw new IllegalArgumentException("No value found for attribute: 'level'");
        // A non-numeric value makes Integer.parseInt throw NumberFormatException; for level="3"
        // with no data attribute, the handler stores 3 mapped to "".
        int i = Integer.parseInt(levelValue);
        String dataValue = attributes.getValue("", "data");
        String data = dataValue != null ? dataValue : "";
        game.levelData.put(i, data);
    }
}
