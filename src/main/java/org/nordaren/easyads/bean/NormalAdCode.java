/*
 * Holds one ad code's settings as a mutable bean whose five fields start null and are read and
 * written only through plain getters and setters, with no checks or defaults.
 */
package org.nordaren.easyads.bean;

import org.jetbrains.annotations.Nullable;

public final class NormalAdCode {
  @Nullable private String aspectRatio;
  @Nullable private String codeId;
  /**
   * Boxed, so an unset value stays null and is distinct from false; unboxing it needs a null check
   * first.
   */
  @Nullable private Boolean enabled;
  @Nullable private Integer renderType;
  @Nullable private String type;

  public final @Nullable String getAspectRatio() {
    return aspectRatio;
  }

  public final @Nullable String getCodeId() {
    return codeId;
  }

  public final @Nullable Boolean getEnabled() {
    return enabled;
  }

  public final @Nullable Integer getRenderType() {
    return renderType;
  }

  public final @Nullable String getType() {
    return type;
  }

  public final void setAspectRatio(@Nullable String aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public final void setCodeId(@Nullable String codeId) {
    this.codeId = codeId;
  }

  public final void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Accepts null, which returns the value to unset.
   */
  public final void setRenderType(@Nullable Integer renderType) {
    this.renderType = renderType;
  }

  public final void setType(@Nullable String type) {
    this.type = type;
  }
}
