package app.nav2;

/**
 * One part of a template string: plain text (TextValue) or an embedded template (Template); it adds
 * no members.
 */
public interface TemplatePart {
}
