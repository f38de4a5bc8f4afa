#!/usr/bin/perl
# app-r.pl MERGED_R_TXT APP_RES_DIR OUT_DIR PKG... : writes OUT_DIR/<pkg>/R.java for each further package that the app's
# code imports R from, with the symbols that the app's own res/ defines, valued from the merged R.txt (one id space).
use strict; use warnings; use File::Find; use File::Path qw(make_path);
my ($rtxt, $res, $out, @pkgs) = @ARGV;
my (%own, %styleable);
find(sub {
  return unless -f $_;
  my ($dir) = $File::Find::dir =~ m{/([^/]+)$};
  (my $type = $dir) =~ s/-.*//;
  my $base = $_; $base =~ s/\..*$//;
  $own{"$type $base"} = 1 unless $type eq 'values';
  return unless /\.xml$/;
  open my $h, '<', $_ or die; local $/; my $s = <$h>; close $h;
  $own{"id $1"} = 1 while $s =~ /\@\+id\/(\w+)/g;
  return unless $type eq 'values';
  while ($s =~ /<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|item|declare-styleable|drawable|fraction)\b([^>]*)>/g) {
    my ($tag, $attrs) = ($1, $2); my ($name) = $attrs =~ /\bname="([^"]+)"/ or next;
    my $t = $tag =~ /array/ ? 'array' : $tag;
    if ($tag eq 'item') { ($t) = $attrs =~ /\btype="([^"]+)"/ or next; }
    $name =~ s/[.:]/_/g;
    if ($tag eq 'declare-styleable') { $styleable{$name} = 1; next; }
    $own{"$t $name"} = 1;
  }
}, $res);
my @lines;
open my $r, '<', $rtxt or die "$rtxt: $!";
while (<$r>) { chomp; my ($t, $type, $name, $val) = /^(int\[\]|int) (\w+) (\w+) (.*)$/ or next;
  my $keep = $type eq 'styleable' ? (grep { $name eq $_ || index($name, "${_}_") == 0 } keys %styleable) : $own{"$type $name"};
  push @lines, [$t, $type, $name, $val] if $keep; }
close $r;
for my $pkg (@pkgs) {
  (my $dir = "$out/$pkg") =~ s{\.}{/}g; make_path($dir);
  open my $w, '>', "$dir/R.java" or die;
  print $w "/* generated: the app's own resources, valued from the merged R.txt */\npackage $pkg;\n\npublic final class R {\n";
  my %by; push @{$by{$_->[1]}}, $_ for @lines;
  for my $ty (sort keys %by) {
    print $w "  public static final class $ty {\n";
    print $w "    public static final $_->[0] $_->[2] = $_->[3];\n" for sort { $a->[2] cmp $b->[2] } @{$by{$ty}};
    print $w "  }\n";
  }
  print $w "}\n"; close $w;
}
print "app-r: ", scalar(@pkgs), " further app R classes, ", scalar(@lines), " symbols each\n";
