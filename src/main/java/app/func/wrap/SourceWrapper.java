package app.func.wrap;

import fk.m_2;

import gk.f_2;

/**
 * A type that is both m_2 and f_2, and also exposes an m_2 view.
 */
public interface SourceWrapper extends m_2, f_2 {
	m_2 asSource();
}
