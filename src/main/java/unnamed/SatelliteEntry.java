package unnamed;

/**
 * The parts of a per-satellite screen's holder (SavedArgsHolder): the graph that hands it its
 * repository, the repository, the event handler and listener it is given, and the component that
 * it makes on first use.
 */
interface EntryGraph {
    EntryRepository repository();
}

interface EntryRepository {}

interface EventHandler {}

interface EntryListener {}

final class EntryComponent {
    final SavedArgsHolder holder;
    final ComponentContainer container = new ComponentContainer();

    EntryComponent(SavedArgsHolder holder) {
        this.holder = holder;
    }
}
