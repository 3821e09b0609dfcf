/*
 * Seven class codes; each AccountGroup holds one, which Account.get_klasse returns.
 */
package eu.lorbevio.book2.book;

public enum AccountClass
{
	e,
	en,
	k,
	kn,
	a,
	p,
	v
}
