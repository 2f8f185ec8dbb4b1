package app.pdf

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.github.barteksc.pdfviewer.PDFView
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment

import com.tom_roush.pdfbox.cos.COSNumber
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory

import stamps.PageSize
import app.pdf2.PdfStamp

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap

class StampedPdfBuilder (
    context: FragmentActivity, container: PDFView, listener: DocumentsFragment
) {
    val context: Context = context
    val pdfView: PDFView = container
    val documentsListener: DocumentsFragment = listener
    var pageNumber = 0
    var offsetX = 0f
    var offsetY = 0f
    var scale = 0f

    companion object {
        /** Point size of stamped text. */
        const val TEXT_SIZE = 12f
    }

    /**
     * Builds a copy of the source PDF with each stamp drawn on its page. Returns every page's size
     * in page order and the stamped file.
     */
    fun stampDocument(documentId: String, sourcePdf: File, stamps: ArrayList<PdfStamp>): Pair<ArrayList<PageSize>, File> {
        val pages = ArrayList<PageSize>()

        val filePath = File(context.cacheDir, documentId + "_lease_stamped" + ".pdf")
        // Output from an earlier run is removed first. When stamps is empty nothing is saved, so
        // the returned file does not exist.
        if (filePath.exists()) filePath.delete()

        // Parses the source file in main memory; whatever was opened is closed again if parsing
        // fails.
        val pdfDoc = PDDocument.load(sourcePdf)

        // use closes the document on both the normal and the exceptional path.
        return pdfDoc.use { document ->
            // The page tree's Count gives the pages (a root that is a single page counts as one,
            // and a tree without Count as 0, which yields no page sizes).
            val indices = 0 until document.numberOfPages
            indices.forEach { page ->
                val pdfPage = document.getPage(page)
                // The crop box wins over the media box.
                var mediaBox = pdfPage.cropBox
                if (mediaBox == null) {
                    mediaBox = pdfPage.mediaBox
                }
                // Box arrays are [llx lly urx ury]. For example, [0 0 612 792] gives 612 x 792.
                val corners = mediaBox!!.cosArray
                val width = (corners.get(2) as COSNumber).floatValue() - (corners.get(0) as COSNumber).floatValue()
                val height = (corners.get(3) as COSNumber).floatValue() - (corners.get(1) as COSNumber).floatValue()

                pages.add(PageSize(width, height, page))
            }

            // LinkedHashMap keeps pages in the order their first stamp appears, so pages are drawn
            // in that order.
            val pageStamps: MutableMap<Int?, ArrayList<PdfStamp>> = LinkedHashMap()
            for (stamp in stamps) {
                val page = stamp.pageIndex
                var pageList = pageStamps[page]
                if (pageList == null) {
                    pageList = ArrayList()
                    pageStamps[page] = pageList
                }
                pageList.add(stamp)
            }

            for ((key, value) in pageStamps.entries) {
                val pageNumber: Int = key as Int
                val pdfPage1 = document.getPage(pageNumber)

                // The stamps are appended to the page's existing content (compressed, with the
                // graphics state reset first), so the document text stays under them.
                PDPageContentStream(document, pdfPage1, PDPageContentStream.AppendMode.APPEND, true, true).use { canvas ->
                    for (stamp in value) {
                        val image = stamp.bitmap
                        if (image != null) {
                            // The image is placed at the stamp position, using its pixel width and
                            // height as its size in user units.
                            canvas.drawImage(
                                LosslessFactory.createFromImage(document, image), stamp.x, stamp.y, image.width.toFloat(), image.height.toFloat()
                            )
                        }
                        val text = stamp.text
                        if (!text.isNullOrEmpty()) {
                            val font = PDType1Font.HELVETICA
                            canvas.setNonStrokingColor(1.0f, 1.0f, 1.0f)
                            // The text goes into a BT ... ET text object placed at the stamp position.
                            // BT resets the text matrix, so the Td operands below are the absolute
                            // stamp position rather than an offset from earlier text.
                            canvas.beginText()
                            canvas.setFont(font, TEXT_SIZE)
                            canvas.setNonStrokingColor(0.0f, 0.0f, 0.0f)
                            val x = stamp.x
                            val y = stamp.y
                            canvas.newLineAtOffset(x, y)
                            canvas.showText(text)
                            canvas.endText()
                        }
                    }
                }
                document.save(filePath)
            }

            Pair(pages, filePath)
        }
    }
}
