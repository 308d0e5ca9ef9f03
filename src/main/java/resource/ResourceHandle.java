/*
 * Marker interface that adds no members to handle.BaseViewHolder.
 */
package resource;

public interface ResourceHandle extends handle.BaseViewHolder {
}
