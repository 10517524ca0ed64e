/*
 * Robolectric runner for the app's tests. It keeps the default class-loader setup and adds one
 * package exclusion.
 */
package com.jalvato.net;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Leaves org.apache.http to the normal class loader, so httpclient 4.5 wins over the partial copy
 * inside android-all.
 */
public class AppTestRunner extends RobolectricTestRunner
{
	public AppTestRunner(Class<?> c) throws InitializationError
	{
		super(c);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m)
	{
		// doNotAcquirePackage keeps Robolectric's instrumenting loader from loading
		// org.apache.http classes itself, so those classes come from the test classpath instead.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(m))
				.doNotAcquirePackage("org.apache.http").build();
	}
}
