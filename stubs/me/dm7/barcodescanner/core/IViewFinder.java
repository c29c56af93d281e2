// Stand-in for me.dm7.barcodescanner.core.IViewFinder (dm7 barcode scanner, served only on the old
// support library): the overlay that marks where codes are read.
package me.dm7.barcodescanner.core;

import android.graphics.Rect;

public interface IViewFinder {

    void setupViewFinder();

    Rect getFramingRect();

    int getWidth();

    int getHeight();
}
