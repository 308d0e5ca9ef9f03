package app.convert

import android.content.Context
import android.net.Uri
import android.os.Environment
import cache.DocumentCache
import app.dialog.ConvertProcessDialogFragment
import docx.DocxDocument
import docx.DocxRelations
import files.UriFiles
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import opc.OoxmlPackage
import opc.PartNames
import opc.TargetKind
import org.apache.poi.ooxml.POIXMLException
import org.apache.poi.openxml4j.exceptions.InvalidOperationException
import props.PackageProps
import schema.SchemaTypeCache
import schema.SchemaTypes
import util.FileUtils
import xml.TypeLoaders

object DocxConverter {

    /**
     * The whole conversion runs on the IO dispatcher, and UI steps switch to Main inside it.
     */
    suspend fun convertToDocx(
        context: Context,
        uri: Uri,
        password: String,
        binding: ConvertProcessDialogFragment
    ): Result<File> = withContext(Dispatchers.IO) {
        ConvertCoroutine(context, uri, password, binding)()
    }

    /**
     * Every path ends in a throw. It builds an in-memory package with one main document part, then
     * looks up that part by relationship.
     */
    fun validateOoxml(): Nothing {
        // Any failure while building the package is rethrown wrapped in a POIXMLException.
        val tempPkg = try {
            val pkg = OoxmlPackage.create(ByteArrayOutputStream())
            val rootDescriptor = DocxRelations.DOCUMENT
            val partName = PartNames.create(rootDescriptor.defaultPartName)
            val targetMode = TargetKind.INTERNAL
            // A relationships part cannot be the target of another relationship.
            if (partName.isRelationship) {
                throw InvalidOperationException("Rule M1.25: The Relationships part shall not have relationships to any other part.")
            }
            pkg.checkWritable()
            pkg.relationships.addRelationship(
                partName.uri,
                targetMode,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument",
                null
            )
            pkg.createPart(partName, rootDescriptor.contentType, true)
            pkg.properties().apply { creator = PackageProps.optionalOf("Apache POI") }
            pkg
        } catch (e: Exception) {
            throw POIXMLException(e)
        }

        // The transitional relationship type is checked first. The strict one is checked only when
        // this finds nothing.
        val corePartRel = tempPkg.relationshipsByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument")
            .firstRelationship()
        if (corePartRel != null) {
            val corePart = tempPkg.getPart(corePartRel)
                ?: throw POIXMLException("OOXML file structure broken/invalid - core document '${corePartRel.target()}' not found.")

            DocxDocument().apply {
                this.corePart = corePart
                pkg = tempPkg
            }
            DocumentCache.INSTANCE.reference.set(SoftReference(null))
            synchronized(SchemaTypeCache::class.java) {
                val loaderRef = SchemaTypeCache.loaderRef
                if (loaderRef != null && loaderRef.get() != null) {
                    throw ClassCastException()
                }
                TypeLoaders.register(SchemaTypes::class.java.classLoader)
                SchemaTypeCache.loaderRef = SoftReference(null)
            }
            SchemaTypes.version
            throw NullPointerException()
        }
        // A package that uses only the strict namespace is reported as unsupported rather than as
        // broken.
        if (tempPkg.relationshipsByType("http://purl.oclc.org/ooxml/officeDocument/relationships/officeDocument")
                .firstRelationship() != null
        ) {
            throw POIXMLException("Strict OOXML isn't currently supported, please see bug #57699")
        }
        throw POIXMLException("OOXML file structure broken/invalid - no core document found!")
    }

    /**
     * The path comes from the file uri, then from the _data column, then from the Documents folder
     * plus the display name, or "pdf_to_docx".
     */
    fun getOutputFile(context: Context, uri: Uri): File {
        val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        var absolutePath: String? = try {
            UriFiles.toFile(uri).absolutePath
        } catch (e: Exception) {
            // Not a file uri: read the path from the _data column instead
            try {
                val cursor = context.contentResolver.query(uri, arrayOf("_data"), null, null, null)
                cursor?.use {
                    try {
                        // An empty cursor or a missing column makes getString throw, which yields
                        // null here.
                        it.moveToFirst()
                        it.getString(it.getColumnIndex("_data"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (absolutePath == null) {
            absolutePath = File(documentsDir, FileUtils.getFileName(context, uri) ?: "pdf_to_docx").absolutePath
        }
        // The last extension is replaced, so "/a/report.pdf" becomes "/a/report.docx". A name
        // without a dot, such as "pdf_to_docx", becomes "pdf_to_docx.docx".
        val docxPath = absolutePath!!.substringBeforeLast('.') + ".docx"
        return FileUtils.uniqueFile(File(docxPath))
    }
}
