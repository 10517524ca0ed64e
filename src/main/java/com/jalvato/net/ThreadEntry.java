package com.jalvato.net;

/**
 * A thread known to a recorder, by its name.
 */
public class ThreadEntry
{
	String name;
}
