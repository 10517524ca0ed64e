package com.jalvato.net;

/**
 * An empty type whose instances carry no data.
 */
public class ThreadEntry
{
}
