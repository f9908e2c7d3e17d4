package com.teltetix.tipsapps;

/**
 * How PageLifecycleHelper.onCreate shows a page's content.
 */
public enum ContentAnimation
{
	/** The content shows at once. */
	NONE
}
