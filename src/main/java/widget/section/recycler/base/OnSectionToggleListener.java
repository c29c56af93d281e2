package widget.section.recycler.base;

/**
 * Told when a section header of a BaseSectionAdapter is tapped, with the header's adapter position,
 * so the section can be expanded or collapsed.
 */
public interface OnSectionToggleListener {
    void onSectionToggle(int adapterPosition);
}
