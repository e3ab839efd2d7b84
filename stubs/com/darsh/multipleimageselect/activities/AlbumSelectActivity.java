// Stands in for the darsh multiple-image-select library's album screen (not served): the app's own
// in-app album picker, which lists the albums, opens one and hands back the ticked pictures as
// "images", under the library's name the older screens use.
package com.darsh.multipleimageselect.activities;

/**
 * The album picker (belnonor.galdatia.FreeStyle.Activity.AlbumSelectActivity) under the
 * library's name.
 */
public class AlbumSelectActivity extends belnonor.galdatia.FreeStyle.Activity.AlbumSelectActivity {
}
