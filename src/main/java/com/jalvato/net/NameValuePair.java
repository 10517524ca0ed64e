/*
 * Immutable pair of strings, read through its getters; toString renders it as the name, a colon, a
 * space and the value.
 */
package com.jalvato.net;

final class NameValuePair
{
    private final String name;
    private final String value;

    NameValuePair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public final String getName()
    {
        return name;
    }

    public final String getValue()
    {
        return value;
    }

    public final String toString()
    {
        return name + ": " + value;
    }
}
