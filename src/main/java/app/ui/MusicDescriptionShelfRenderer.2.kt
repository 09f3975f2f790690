package app.ui

/**
 * Only description is non-nullable; header, subheader and footer may be null.
 */
@Serializable
public data class MusicDescriptionShelfRenderer(
  public val header: TextValue?,
  public val subheader: TextValue?,
  public val description: TextValue,
  public val footer: TextValue?,
)
