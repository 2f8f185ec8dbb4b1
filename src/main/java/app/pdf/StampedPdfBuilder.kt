package app.pdf

import android.content.Context

import androidx.fragment.app.p0_2

import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.internal.measurement.j4_2
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment

import pdfcolor.PdfColor
import pdfcolor.RgbColorSpace
import pdfdocument.PdfCanvas
import pdfdocument.PdfDocument
import pdffont.PdfFont
import pdfimage.ImageData
import pdfio.MemorySettings
import pdfio.PdfReader
import pdfio.ScratchBuffer
import pdfobjects.PdfArray
import pdfobjects.PdfDictionary
import pdfobjects.PdfName
import pdfobjects.PdfNumber
import pdfparser.PdfParser

import stamps.PageSize
import stamps.SignatureStamp

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap

class StampedPdfBuilder (
    context: p0_2, container: PDFView, listener: DocumentsFragment
) {
    val context: Context = context
    val pdfView: PDFView = container
    val documentsListener: DocumentsFragment = listener
    var pageNumber = 0
    var offsetX = 0f
    var offsetY = 0f
    var scale = 0f

    /**
     * Builds a copy of the source PDF with each stamp drawn on its page. Returns every page's size
     * in page order and the stamped file.
     */
    fun stampDocument(documentId: String, sourcePdf: File, stamps: ArrayList<SignatureStamp>): Pair<ArrayList<PageSize>, File> {
        val pages = ArrayList<PageSize>()

        val filePath = File(context.cacheDir, documentId + "_lease_stamped" + ".pdf")
        // Output from an earlier run is removed first. When stamps is empty nothing is saved, so
        // the returned file does not exist.
        if (filePath.exists()) filePath.delete()

        // Parses the source file; whatever was opened is closed again if parsing fails
        val memorySettings = MemorySettings(0)
        // The reader is opened outside the try so the outer catch can close it. Only IOException
        // triggers the cleanup.
        val reader = PdfReader(sourcePdf)
        val pdfDoc = try {
            val scratch = ScratchBuffer(memorySettings)
            try {
                val parser = PdfParser(reader, scratch)
                parser.parse()
                parser.getDocument()
            } catch (e: IOException) {
                j4_2.j(scratch)
                throw e
            }
        } catch (e: IOException) {
            j4_2.j(reader)
            throw e
        }

        // use closes the document on both the normal and the exceptional path.
        return pdfDoc.use { document ->
            var pagesRoot = document.getCatalog().dictionary.getDictionaryObject(PdfName.Pages) as PdfDictionary?
                ?: throw IllegalArgumentException("page tree root cannot be null")
            // A root that is a single page is wrapped into a one-page tree
            if (PdfName.Page == pagesRoot.getNameItem(PdfName.Type)) {
                val kids = PdfArray()
                kids.add(pagesRoot)
                pagesRoot = PdfDictionary()
                pagesRoot.setItem(PdfName.Kids, kids)
                pagesRoot.setInt(PdfName.Count, 1)
            }

            // A tree without Count falls back to 0, which yields no page sizes.
            val indices = 0 until pagesRoot.getInt(PdfName.Count, null, 0)
            indices.forEach { page ->
                val pdfPage = document.getPage(page)
                // The crop box wins over the media box.
                var mediaBox = pdfPage.getCropBox()
                if (mediaBox == null) {
                    mediaBox = pdfPage.getMediaBox()
                }
                // Box arrays are [llx lly urx ury]. For example, [0 0 612 792] gives 612 x 792.
                val corners = mediaBox!!.array
                val width = (corners.get(2) as PdfNumber).floatValue() - (corners.get(0) as PdfNumber).floatValue()
                val height = (corners.get(3) as PdfNumber).floatValue() - (corners.get(1) as PdfNumber).floatValue()

                pages.add(PageSize(width, height, page))
            }

            // LinkedHashMap keeps pages in the order their first stamp appears, so pages are drawn
            // in that order. A stamp whose pageIndex is null fails the Int cast below.
            val pageStamps: MutableMap<Int?, ArrayList<SignatureStamp>> = LinkedHashMap()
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

                PdfCanvas(document, pdfPage1).use { canvas ->
                    for (stamp in value) {
                        val image = stamp.image
                        if (image != null) {
                            // The image is placed at the stamp position, using its pixel width and
                            // height as its size in user units.
                            canvas.drawImage(
                                ImageData.create(document, image), stamp.x, stamp.y, image.width, image.height
                            )
                        }
                        val text = stamp.text
                        if (!text.isNullOrEmpty()) {
                            val font = PdfFont.DEFAULT
                            val colorSpace = RgbColorSpace.INSTANCE
                            canvas.setFillColor(PdfColor(floatArrayOf(1.0f, 1.0f, 1.0f), colorSpace))
                            // The text goes into a BT ... ET text object placed at the stamp position
                            if (canvas.inTextMode) {
                                throw IllegalStateException("Error: Nested beginText() calls are not allowed.")
                            }
                            // BT resets the text matrix, so the Td operands below are the absolute
                            // stamp position rather than an offset from earlier text.
                            canvas.writeOperator("BT")
                            canvas.inTextMode = true
                            canvas.setFont(font)
                            canvas.setFillColor(PdfColor(floatArrayOf(0.0f, 0.0f, 0.0f), colorSpace))
                            val x = stamp.x
                            val y = stamp.y
                            if (!canvas.inTextMode) {
                                throw IllegalStateException("Error: must call beginText() before newLineAtOffset()")
                            }
                            canvas.writeOperand(x)
                            canvas.writeOperand(y)
                            canvas.writeOperator("Td")
                            canvas.showText(text)
                            if (!canvas.inTextMode) {
                                throw IllegalStateException("Error: You must call beginText() before calling endText.")
                            }
                            canvas.writeOperator("ET")
                            canvas.inTextMode = false
                        }
                    }
                }
                document.save(filePath)
            }

            Pair(pages, filePath)
        }
    }
}
