/*
 * Captures every argument of a content-rendering call so that it can later run as a two-argument
 * function taking a Composer. invoke ignores its integer argument and adjusts the two stored flag
 * words through ComposerUtils.updateFlags. It then passes the captured values, the composer and
 * both flags to ContentRenderer.render and returns Unit.
 */
package app.carousel;

import app.async.ComposableHost;
import app.coroutines3.OrientationType;
import app.dispatch4.RenderConfig;
import app.snapshot.Composer;
import app.snapshot.ComposerUtils;
import app.work.ContentRenderer;

import animation.FloatAnimatable;
import animation.SnapSettings;

import foundation.FlingHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.ApplicationSectionScope;
import modifier.VerticalAligner;

import nestedscroll.NestedScrollConnection;

public final class LazyColumnContent implements Function2 {
   public final FetchFeedsJob contentPadding;
   public final int default1;
   public final int default2;
   public final SnapSettings finalOuterOffset;
   public final FlingHandler flingBehavior;
   public final ApplicationSectionScope headerContent;
   public final NestedScrollConnection connection;
   public final ScrollMetrics state;
   public final RenderConfig config;
   public final FloatAnimatable animatable;
   public final boolean enabled;
   public final float reverseLayout;
   public final VerticalAligner alignment;
   public final ComposableHost host;

   /**
    * Each parameter goes into the field at the same position, whatever the parameter is named, and
    * invoke passes the fields back in this same order.
    */
   public LazyColumnContent(ApplicationSectionScope definition, ScrollMetrics metrics, RenderConfig config, FloatAnimatable animatable, boolean z, FlingHandler t12, float f, FetchFeedsJob job, NestedScrollConnection connection, VerticalAligner lowBits, SnapSettings inner, ComposableHost uINodeImpl, int i, int i2) {
      OrientationType orientationType = OrientationType.Vertical;
      this.headerContent = definition;
      this.state = metrics;
      this.config = config;
      this.animatable = animatable;
      this.enabled = z;
      this.flingBehavior = t12;
      this.reverseLayout = f;
      this.contentPadding = job;
      this.connection = connection;
      this.alignment = lowBits;
      this.finalOuterOffset = inner;
      this.host = uINodeImpl;
      this.default1 = i;
      this.default2 = i2;
   }

   @Override
   public final Object invoke(Object composer2, Object definition) {
      OrientationType orientationType = OrientationType.Vertical;
      Composer composer = (Composer) composer2;
      ((Integer) definition).intValue();
      // The lowest bit of default1 is forced on before conversion, so 6 becomes 7, while default2
      // goes through unchanged.
      int k2 = ComposerUtils.updateFlags(this.default1 | 1);
      int k3 = ComposerUtils.updateFlags(this.default2);
      ContentRenderer.render(this.headerContent, this.state, this.config, this.animatable, this.enabled, this.flingBehavior, this.reverseLayout, this.contentPadding, this.connection, this.alignment, this.finalOuterOffset, this.host, composer, k2, k3);
      return Unit.a;
   }
}
