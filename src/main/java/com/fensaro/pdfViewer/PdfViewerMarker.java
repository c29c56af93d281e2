/*
 * Empty package-private class with no fields or methods.
 */
package com.fensaro.pdfViewer;

class PdfViewerMarker {
}
