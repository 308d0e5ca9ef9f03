/*
 * Bundles a long list of feature entry-point and marker interfaces, covering filters, folders,
 * paywall, crop, camera, OCR, dialogs, signatures, onboarding, settings, viewer and tools, into
 * one abstract type that also implements dh.a_2. The class declares no fields or methods, so
 * everything it offers comes from those interfaces or from a concrete subclass such as
 * ExtendedComponent. One object of this type can be cast to any listed interface. Callers that
 * need a single feature can therefore depend on that feature's narrow interface instead of on the
 * whole class.
 */
package app.resources2;

import filter.FilterListEntryPoint;
import filter.FilterPreviewEntryPoint;
import filter.FilterApplyEntryPoint;
import filter.FilterAdjustEntryPoint;
import filter.FilterBrightnessEntryPoint;
import filter.FilterContrastEntryPoint;
import filter.FilterSaturationEntryPoint;
import filter.FilterPresetEntryPoint;
import filter.FilterCompareEntryPoint;
import filter.FilterBatchEntryPoint;
import filter.FilterCropEntryPoint;
import filter.FilterRotateEntryPoint;
import filter.FilterResetEntryPoint;

import folder.FolderListEntryPoint;
import folder.FolderPickerEntryPoint;
import folder.FolderCreateEntryPoint;

import paywall.PaywallEntryPoint;
import paywall.PaywallOfferEntryPoint;
import paywall.PaywallPlanEntryPoint;
import app.paywall.GeneratedEntryPoint;
import paywall.PaywallTrialEntryPoint;

import crop.CropEntryPoint;
import crop.CropPolygonEntryPoint;

import camera.CameraEntryPoint;
import camera.CameraModeEntryPoint;
import camera.CameraGridEntryPoint;
import camera.CameraFlashEntryPoint;
import camera.CameraBatchEntryPoint;

import ocr.OcrResultEntryPoint;

import dialog.RenameDialogEntryPoint;
import dialog.DeleteDialogEntryPoint;
import dialog.SortDialogEntryPoint;
import dialog.ShareDialogEntryPoint;
import dialog.ExportDialogEntryPoint;
import dialog.PasswordDialogEntryPoint;
import dialog.MoveDialogEntryPoint;
import dialog.MergeDialogEntryPoint;
import app.dialog.EntryPointMarker;
import dialog.SplitDialogEntryPoint;
import dialog.ImageSelectedEvent;
import dialog.ImageSelectionFragment;
import dialog.CompressDialogEntryPoint;
import app.dialog.ListenerMarker;
import app.dialog.ProviderMarker;
import dialog.ActivityMarker;
import app.dialog.ViewModelMarker;
import dialog.RateDialogEntryPoint;
import dialog.ExitDialogEntryPoint;
import app.dialog.ServiceMarker;
import app.dialog.AppComponentMarker;
import dialog.PageSizeDialogEntryPoint;
import app.dialog.ConfigMarker;

import signature.SignatureListEntryPoint;
import signature.SignatureDrawEntryPoint;

import onboarding.OnboardingEntryPoint;

import settings.SettingsEntryPoint;
import settings.FeedbackEntryPoint;

import viewer.ViewerEntryPoint;
import viewer.ViewerPageEntryPoint;

import tools.QuickToolsEntryPoint;
import tools.PenToolEntryPoint;

/**
 * To give a feature access through this object, add or remove its interface in this list. The
 * order of the interfaces does not matter in Java. Interfaces whose names do not end in
 * EntryPoint, such as ImageSelectedEvent or ImageSelectionFragment, are implemented here just like
 * the others.
 */
public abstract class AppComponent
implements dh.a_2,
FilterListEntryPoint,
FilterPreviewEntryPoint,
FilterApplyEntryPoint,
FilterAdjustEntryPoint,
FilterBrightnessEntryPoint,
FilterContrastEntryPoint,
FilterSaturationEntryPoint,
FilterPresetEntryPoint,
FilterCompareEntryPoint,
FilterBatchEntryPoint,
FilterCropEntryPoint,
FilterRotateEntryPoint,
FilterResetEntryPoint,
FolderListEntryPoint,
FolderPickerEntryPoint,
FolderCreateEntryPoint,
PaywallEntryPoint,
PaywallOfferEntryPoint,
PaywallPlanEntryPoint,
GeneratedEntryPoint,
PaywallTrialEntryPoint,
CropEntryPoint,
CropPolygonEntryPoint,
CameraEntryPoint,
CameraModeEntryPoint,
CameraGridEntryPoint,
CameraFlashEntryPoint,
CameraBatchEntryPoint,
OcrResultEntryPoint,
RenameDialogEntryPoint,
DeleteDialogEntryPoint,
SortDialogEntryPoint,
ShareDialogEntryPoint,
ExportDialogEntryPoint,
PasswordDialogEntryPoint,
MoveDialogEntryPoint,
MergeDialogEntryPoint,
EntryPointMarker,
SplitDialogEntryPoint,
ImageSelectedEvent,
ImageSelectionFragment,
CompressDialogEntryPoint,
ListenerMarker,
ProviderMarker,
ActivityMarker,
ViewModelMarker,
RateDialogEntryPoint,
ExitDialogEntryPoint,
ServiceMarker,
AppComponentMarker,
PageSizeDialogEntryPoint,
ConfigMarker,
SignatureListEntryPoint,
SignatureDrawEntryPoint,
OnboardingEntryPoint,
SettingsEntryPoint,
FeedbackEntryPoint,
ViewerEntryPoint,
ViewerPageEntryPoint,
QuickToolsEntryPoint,
PenToolEntryPoint {
}
