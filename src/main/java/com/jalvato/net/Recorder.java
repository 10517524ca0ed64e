/*
 * Fields shared by every channel; enabled starts true, and RecordSession reads output.
 */
package com.jalvato.net;

/**
 * A log channel: whether it writes, its label, the Android log priority it writes at, and the
 * name that stands for a thread the channel does not know.
 */
abstract class Recorder
{
	boolean enabled = true;
	String label;
	int output;
	String name;
}
