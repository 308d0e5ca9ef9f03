/*
 * Groups the activity, editor, convert and QR entry-point interfaces on one object that shares the
 * AppGraph. It also offers two builders that read from that graph. fireConfigHolder wraps the
 * graph's FireConfig in a fresh TaggedHolder. ratePrefs creates a fresh RatePrefs for the
 * application held by the graph's module. Both methods build a new object on every call, and
 * neither keeps any state of its own.
 */
package app.resources2;

import app.proto.af_2;

import app.main.RatePrefs;

import callbacks.CameraActivityEntryPoint;
import callbacks.CropActivityEntryPoint;
import callbacks.FilterActivityEntryPoint;
import callbacks.EditorActivityEntryPoint;
import callbacks.ViewerActivityEntryPoint;
import callbacks.OcrActivityEntryPoint;
import callbacks.SignatureActivityEntryPoint;
import callbacks.PaywallActivityEntryPoint;
import callbacks.SettingsActivityEntryPoint;
import callbacks.FeedbackActivityEntryPoint;
import callbacks.FolderActivityEntryPoint;
import callbacks.SearchActivityEntryPoint;
import callbacks.ShareActivityEntryPoint;
import callbacks.ExportActivityEntryPoint;
import callbacks.ImportActivityEntryPoint;
import callbacks.MergeActivityEntryPoint;
import callbacks.SplitActivityEntryPoint;
import callbacks.CompressActivityEntryPoint;
import callbacks.PasswordActivityEntryPoint;
import callbacks.PreviewActivityEntryPoint;
import callbacks.GalleryActivityEntryPoint;
import callbacks.PermissionActivityEntryPoint;
import callbacks.OnboardingActivityEntryPoint;
import callbacks.LanguageActivityEntryPoint;
import callbacks.SplashActivityEntryPoint;
import callbacks.PrintActivityEntryPoint;

import home.HomeActivityEntryPoint;
import scan.ScanActivityEntryPoint;
import pages.PagesActivityEntryPoint;

import editor.PenEditorEntryPoint;
import editor.TextEditorEntryPoint;
import editor.StampEditorEntryPoint;
import editor.ShapeEditorEntryPoint;
import editor.EraserEditorEntryPoint;

import convert.ImageConvertEntryPoint;
import convert.PdfConvertEntryPoint;

import qr.QrScanEntryPoint;
import qr.QrResultEntryPoint;

import app.shared.TaggedHolder;
import config.FireConfig;

public final class ApplicationComponent
implements ah.a_2,
bh.g,
dh.a_2,
HomeActivityEntryPoint,
ScanActivityEntryPoint,
CameraActivityEntryPoint,
CropActivityEntryPoint,
FilterActivityEntryPoint,
EditorActivityEntryPoint,
ViewerActivityEntryPoint,
OcrActivityEntryPoint,
SignatureActivityEntryPoint,
PaywallActivityEntryPoint,
SettingsActivityEntryPoint,
FeedbackActivityEntryPoint,
FolderActivityEntryPoint,
SearchActivityEntryPoint,
ShareActivityEntryPoint,
ExportActivityEntryPoint,
ImportActivityEntryPoint,
MergeActivityEntryPoint,
SplitActivityEntryPoint,
CompressActivityEntryPoint,
PasswordActivityEntryPoint,
PreviewActivityEntryPoint,
GalleryActivityEntryPoint,
PermissionActivityEntryPoint,
OnboardingActivityEntryPoint,
LanguageActivityEntryPoint,
SplashActivityEntryPoint,
PrintActivityEntryPoint,
PagesActivityEntryPoint,
PenEditorEntryPoint,
TextEditorEntryPoint,
StampEditorEntryPoint,
ShapeEditorEntryPoint,
EraserEditorEntryPoint,
ImageConvertEntryPoint,
PdfConvertEntryPoint,
QrScanEntryPoint,
QrResultEntryPoint {
    public final ApplicationComponent self = this;
    /**
     * Both builder methods below get their data from this graph: its fireConfigProvider and its
     * module.
     */
    public final AppGraph graph;
    public final ServiceComponent appDeps;

    public ApplicationComponent(AppGraph appGraph, ServiceComponent serviceComponent) {
        this.graph = appGraph;
        this.appDeps = serviceComponent;
    }

    /**
     * Returns a new TaggedHolder with tag 17 and flag false on every call. Its payload is whatever
     * graph.fireConfigProvider.get() returns, so whether the FireConfig is shared between holders
     * depends on that provider.
     */
    public final TaggedHolder fireConfigHolder() {
        TaggedHolder taggedHolder = new TaggedHolder(17, false);
        // get() returns Object, so the value is cast to FireConfig. Provider id 6 builds a
        // FireConfig, so the cast matches.
        taggedHolder.payload = (FireConfig)this.graph.fireConfigProvider.get();
        return taggedHolder;
    }

    /**
     * Builds a new RatePrefs on every call; nothing caches it here, so two calls give two separate
     * instances over the same application.
     */
    public final RatePrefs ratePrefs() {
        // Reading the static field loads the class before construction.
        Object rateProperties = RatePrefs.rateProperties;
        ScannerApplication scannerApplication = this.graph.module.a;
        af_2.a(scannerApplication);
        return new RatePrefs(scannerApplication);
    }
}
