/*
 * Builds ComponentSpec entries registered under VersionInfo.class, both with type 1: one whose
 * factory wraps a VersionInfo built here from two strings, and one that adds a required Context
 * dependency and uses an EventDatabaseTask built from a string and a VersionReader as its factory.
 */
package app.codec;

import android.content.Context;

import app.components.ComponentSpec;
import app.components.ComponentSpecBuilder;
import app.components.DependencySpec;
import app.data.events.EventDatabaseTask;
import app.version.VersionInfo;
import app.versionsource.VersionReader;

public abstract class ComponentFactory {
   public static ComponentSpec createStringComponent(String string, String str) {
      VersionInfo component = new VersionInfo(string, str);
      ComponentSpecBuilder componentBuilder = ComponentSpec.builder(VersionInfo.class);
      componentBuilder.type = 1;
      componentBuilder.factory = new androidx.fragment.app.b0_2(7, component);
      return componentBuilder.build();
   }

   public static ComponentSpec createContextComponent(String string, VersionReader string2) {
      ComponentSpecBuilder component = ComponentSpec.builder(VersionInfo.class);
      component.type = 1;
      component.addDependency(DependencySpec.required(Context.class));

      component.factory = new EventDatabaseTask(string, string2);
      return component.build();
   }
}
