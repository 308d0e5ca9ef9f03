/*
 * Declares the Dagger component tree that Hilt uses for this app. A singleton root sits at the
 * top, with a retained-activity component and a service component beneath it. Activity and
 * view-model components hang off the retained one, and fragment, view and view-with-fragment
 * components sit further down. Each nested builder module names one subcomponent and binds its
 * Builder to the matching Hilt builder interface, so installing that module in a parent is what
 * makes the child creatable from it. Scope annotations tie scoped bindings to the lifetime of the
 * component instance that owns them. Injector and entry-point interfaces let Hilt's component
 * managers inject Android classes and fetch child builders.
 */
package org.lanriza.pdf.scanner.document.scan;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import org.lanriza.pdf.scanner.document.scan.ui.activities.AddSignActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.CommonActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.CropActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.EditActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.FilterActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.ImageSelectionActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.LangSelectActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.OcrCompleteActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.OnboardingActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfPreviewActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.PreviewActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.ScanCompleteActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.SearchActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.SettingsActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.SplashScreenActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV1_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV2_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV3_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV4_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV5_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.offer.SubsOfferV1Dialog_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.FolderSelectDialog_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.OCRLoadConfirmDialog_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.OCRLoadDialog_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.ProgressBarDialog_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.ProgressOcrDialog_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.SharePageLimitDialog_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.fragments.SettingPageFragment_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.CommonPayWallFragment_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.PayWallFragmentV1_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.PayWallFragmentV2_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.PayWallFragmentV3_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.PayWallFragmentV4_GeneratedInjector;
import app.viewmodel.SignatureViewModel_HiltModules;
import org.lanriza.pdf.scanner.document.scan.ui.viewmodels.BuyViewModel_HiltModules;
import org.lanriza.pdf.scanner.document.scan.ui.viewmodels.CropViewModel_HiltModules;
import org.lanriza.pdf.scanner.document.scan.ui.viewmodels.PdfPreviewViewModel_HiltModules;
import org.lanriza.pdf.scanner.document.scan.ui.viewmodels.PreviewViewModel_HiltModules;
import org.lanriza.pdf.scanner.document.scan.ui.viewmodels.SearchViewModel_HiltModules;

public final class App_HiltComponents {
  /**
   * Only the nested types are used, so the private constructor keeps the holder from ever being
   * instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Listing ServiceC under subcomponents makes it a child of whichever component installs this
   * module; SingletonC installs it, so service components see singleton bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases Hilt's generic ServiceComponentBuilder to ServiceC's Builder; no body is needed
     * because that Builder already extends the interface, so anyone asking for the generic type
     * gets one that builds ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root graph.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets Hilt's retained-component manager request the generic builder and receive one that
     * creates ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every activity component is built from a retained component
   * and can reach retained-scoped bindings as well as singletons.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds the generic ActivityComponentBuilder to ActivityC's Builder so the activity component
     * manager can create ActivityC without knowing the concrete type.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child; view models therefore cannot reach activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * The generic view-model builder resolves to ViewModelC's Builder, which is what Hilt's
     * view-model factory uses to build a component per view model.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views attached directly to an activity get a child of that
   * activity's component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component inherits the bindings of its host
   * activity's component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created inside a fragment see fragment-scoped bindings,
   * unlike plain ViewC views.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Has no modules of its own; it offers only what SingletonC provides, plus the service scope for
   * anything annotated with it.
   */
  @dagger.hilt.android.scopes.ServiceScoped
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each KeyModule contributes one view model's key to the set Hilt's factory checks to decide
   * whether a requested ViewModel is built through ViewModelC; a view model left out here is not
   * routed to Hilt. The two CropViewModel modules come from different packages and are both
   * registered, hence the qualified names.
   */
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SignatureViewModel_HiltModules.KeyModule.class,
          BuyViewModel_HiltModules.KeyModule.class,
          CropViewModel_HiltModules.KeyModule.class,
          app.scan.CropViewModel_HiltModules.KeyModule.class,
          app.viewmodel.FolderViewModel_HiltModules.KeyModule.class,
          app.viewmodel.ImportViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          PdfPreviewViewModel_HiltModules.KeyModule.class,
          PreviewViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityRetainedC exposes the activity-builder entry point so ActivityComponentManager can
    // create ActivityC from it, and the lifecycle entry point exposes the retained lifecycle.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installs the fragment and view builder modules, making FragmentC and ViewC its children. The
   * two activity modules supply the activity-level bindings and the default view-model factory
   * wiring. Every activity injector interface it implements adds one inject method, so an activity
   * missing from that list cannot be field-injected.
   */
  @dagger.hilt.android.scopes.ActivityScoped
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, AddSignActivity_GeneratedInjector, CommonActivity_GeneratedInjector, CropActivity_GeneratedInjector, DocumentsActivity_GeneratedInjector, EditActivity_GeneratedInjector, FilterActivity_GeneratedInjector, ImageSelectionActivity_GeneratedInjector, LangSelectActivity_GeneratedInjector, OcrCompleteActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, PdfPreviewActivity_GeneratedInjector, PreviewActivity_GeneratedInjector, ScanCompleteActivity_GeneratedInjector, SearchActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, SplashScreenActivity_GeneratedInjector, MainActivity_GeneratedInjector, PayWallActivityV1_GeneratedInjector, PayWallActivityV2_GeneratedInjector, PayWallActivityV3_GeneratedInjector, PayWallActivityV4_GeneratedInjector, PayWallActivityV5_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.ui.activities.SignatureActivity_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.ui.activities.CompressActivity_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.ui.activities.SignDocSelectActivity_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.ui.activities.WatermarkDocSelectActivity_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.ui.activities.ConvertCompletedActivity_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeSuccessActivity_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplitSuccessActivity_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.ui.activities.PdfOpenActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Its single module makes ViewWithFragmentC its child. The mixed-in injector interfaces give
   * each listed fragment and dialog fragment its inject method, and the two entry points let Hilt
   * fetch the fragment's default view-model factory and build view-with-fragment components.
   */
  @dagger.hilt.android.scopes.FragmentScoped
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, SubsOfferV1Dialog_GeneratedInjector, FolderSelectDialog_GeneratedInjector, OCRLoadConfirmDialog_GeneratedInjector, OCRLoadDialog_GeneratedInjector, ProgressBarDialog_GeneratedInjector, ProgressOcrDialog_GeneratedInjector, SharePageLimitDialog_GeneratedInjector, SettingPageFragment_GeneratedInjector, CommonPayWallFragment_GeneratedInjector, PayWallFragmentV1_GeneratedInjector, PayWallFragmentV2_GeneratedInjector, PayWallFragmentV3_GeneratedInjector, PayWallFragmentV4_GeneratedInjector, paywall.PaywallFragment_GeneratedInjector, app.hilt.MainFragment_GeneratedInjector, app.hilt.DocsTabFragment_GeneratedInjector, app.hilt.SettingsFragment_GeneratedInjector, app.dialog.ShareExportSheet_GeneratedInjector, app.dialog.RateDialogFragment_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.PasswordDocsFragment_GeneratedInjector, app.dialog.DocumentMenuFragment_GeneratedInjector, app.docs.compress.CompressLevelFragment_GeneratedInjector, app.dialog.FolderSelectDialogFragment_GeneratedInjector, offer.OfferDialogFragment_GeneratedInjector, app.dialog.FolderSelectionDialog_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.WatermarkDocsFragment_GeneratedInjector, org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.SignatureDocsFragment_GeneratedInjector, app.docs.compress.DocsListFragment_GeneratedInjector, app.docs.DocsFragment_GeneratedInjector {
    // Built from an ActivityC through FragmentComponentManager's entry point, so a fragment's
    // component always lives under its host activity's component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Carries only inherited activity and singleton bindings, plus view scope for objects tied to a
   * single view.
   */
  @dagger.hilt.android.scopes.ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewComponentManager's view-builder entry point that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Shares the ViewScoped annotation with ViewC but is a separate component under FragmentC, so
   * the same scope holds different instances in each tree.
   */
  @dagger.hilt.android.scopes.ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Created via the view-with-fragment entry point that FragmentC implements, which requires an
     * existing fragment component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each BindsModule puts one view model into the map Hilt's factory reads, keyed to match the
   * KeyModule entries in ActivityRetainedC; both halves must be present for a view model to be
   * created here. The entry point exposes that map to HiltViewModelFactory.
   */
  @dagger.hilt.android.scopes.ViewModelScoped
  @Subcomponent(
      modules = {
          SignatureViewModel_HiltModules.BindsModule.class,
          BuyViewModel_HiltModules.BindsModule.class,
          CropViewModel_HiltModules.BindsModule.class,
          app.scan.CropViewModel_HiltModules.BindsModule.class,
          app.viewmodel.FolderViewModel_HiltModules.BindsModule.class,
          app.viewmodel.ImportViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          PdfPreviewViewModel_HiltModules.BindsModule.class,
          PreviewViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // A new ViewModelC is built for each view model instance, so view-model-scoped objects are
    // never shared between two view models.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          app.resources2.ScannerApplicationModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
