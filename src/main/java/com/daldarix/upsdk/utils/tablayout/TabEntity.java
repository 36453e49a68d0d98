/*
 * A tab's title and icon resources. CommonTabLayout reads only the title.
 */
package com.daldarix.upsdk.utils.tablayout;

public interface TabEntity {
	String getTabTitle();

	int getTabSelectedIcon();

	int getTabUnselectedIcon();
}
